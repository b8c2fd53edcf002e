/*
 * Verifies under Robolectric what application startup leaves behind: the static Utils settings, a
 * host log written only when debuggable, beacon background mode driven by the activity lifecycle,
 * and a crash reporter configured for mail. Tests change package metadata or flags, then call
 * onCreate again to observe the recomputed state.
 */
package com.example.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.altbeacon.beacon.BeaconManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TenpoApplicationTest {
	private final TenpoApplication app = (TenpoApplication) RuntimeEnvironment.getApplication();

	@Test
	public void startUpSettings() {
		assertEquals("net.beltevo.h42ftt1t", Utils.PACKET_NAME);
		assertEquals("678", Utils.SHOP_ID);
		assertEquals("1", Utils.DESIGN_ID);
		assertEquals("http://localhost", Utils.HOST);
		// Dropping the URL metadata entry and restarting shows that HOST is read from that entry
		// and falls back to empty without it.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(Utils.PACKET_NAME).applicationInfo.metaData.remove("URL");
		app.onCreate();
		assertEquals("", Utils.HOST);
	}

	@Test
	public void debugLogOnlyWhenDebuggable() {
		// The startup that has already run must have logged nothing under this tag.
		assertTrue(ShadowLog.getLogsForTag("TenpoApplication").isEmpty());
		app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		app.onCreate();
		assertEquals("HOST: http://localhost", ShadowLog.getLogsForTag("TenpoApplication").get(0).msg);
	}

	@Test
	public void beaconPowerSaverFollowsActivities() {
		BeaconManager beaconManager = BeaconManager.getInstanceForApplication(app);
		assertTrue(beaconManager.isBackgroundModeUninitialized());
		// Pausing an activity that has been set up is what must initialize background mode.
		Robolectric.buildActivity(Activity.class).setup().pause();
		assertFalse(beaconManager.isBackgroundModeUninitialized());
	}

	@Test
	public void crashReportsByMail() {
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
		assertEquals("crash-reports@mail.example", ACRA.getConfig().mailTo());
	}
}

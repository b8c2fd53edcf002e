/*
 * Sets up shared state when the app process starts: crash reporting, the debug logging flag, the
 * package name, shop and design ids, and the host read from the manifest's URL meta-data and
 * passed to Utils.reLoadURL. The package name must be stored first, because the meta-data lookup
 * uses it.
 */
package com.example.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;

import net.beltevo.BuildConfig;

@ReportsCrashes(formKey = "", mailTo = "crash-reports@mail.example")
public class TenpoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ACRA.init(this);

		// Initialize DLog flag
		DLog.isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

		// Initialize PACKET_NAME
		Utils.PACKET_NAME = getApplicationContext().getPackageName();

		// Initialize DESIGN_ID and SHOP_ID
		try {
			String org_value;
			// check ShopID
			if (BuildConfig.ID_SHOP.equals("0")) {
				org_value = "";
			} else {
				org_value = BuildConfig.ID_SHOP;
			}
			Utils.SHOP_ID = org_value;
			Utils.DESIGN_ID = "1";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Initialize HOST
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(Utils.PACKET_NAME, PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			String value = "";
			// Without a URL entry, an empty host is passed on.
			if (bundle.containsKey("URL")) {
				value = bundle.getString("URL");
			}

			DLog.e("TenpoApplication", "HOST: " + value);
			Utils.reLoadURL(value);
		} catch (PackageManager.NameNotFoundException e) {
			// PACKET_NAME is not found.
			e.printStackTrace();
		}

		// check Version Build
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// OS is Android 4.3 or higher
			new BackgroundPowerSaver(this);
		}

	}
}

/*
 * Holds the C2D_MESSAGE permission name for this application id.
 */
package net.beltevo;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.beltevo.h42ftt1t.permission.C2D_MESSAGE";
  }
}

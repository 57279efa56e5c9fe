/*
 * Holds one permission name: the application id followed by .permission.C2D_MESSAGE.
 */
package com.alroren.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.radio.station.WSBR.AM.permission.C2D_MESSAGE";
  }
}

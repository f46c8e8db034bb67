package com.gardetec;

/**
 * Permission names here are prefixed with the application id.
 */
public final class Manifest {

  public static final class permission {
    /**
     * Permission used by Google Cloud Messaging for android.
     */
    public static final String C2D_MESSAGE = "com.gardetec.ramnavamiphotoframes.permission.C2D_MESSAGE";
  }
}

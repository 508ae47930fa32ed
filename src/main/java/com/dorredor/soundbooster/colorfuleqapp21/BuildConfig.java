package com.dorredor.soundbooster.colorfuleqapp21;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorredor.soundbooster.colorfuleqapp21";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.3";
  public static final int VERSION_CODE = 28;
  public static final long CURRENTTIME = 1702650496065L;
}

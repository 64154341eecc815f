package com.ZALTERIX.dictinoryWordsArabicFrench;

/**
 * Automatic returns a newly generated Build class This class contains useful information about the
 * package name version and so on ...
 * 
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ZALTERIX.dictinoryWordsArabicFrench";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "2.7";
}

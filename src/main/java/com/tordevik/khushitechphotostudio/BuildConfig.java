package com.tordevik.khushitechphotostudio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_RELEASE_BUILD = true;
  public static final String APPLICATION_ID = "com.khushi.abcd.alphabets.learning";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "abcd";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.8";
}

package com.selvetia.pwapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvetia.pwapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.1";
  // Field from default config.
  public static final boolean NEED_RELOAD = false;
  // Field from default config.
  public static final String ONESIGNAL_app_id = "";
  // Field from default config: the base URL of config_winbet_377.json, set by the system property
  // "pwapp.config.url" when a run points the app at another server.
  public static String configBaseUrl() {
    return System.getProperty("pwapp.config.url", "http://localhost:8080/");
  }
}

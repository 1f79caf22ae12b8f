/*
 * Supplies fixed application metadata to the runtime through ITiAppInfo. Every getter returns a
 * constant, and the constructor's only side effect marks the app's system properties as a
 * development deployment.
 */
package com.brivifen.test;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class TestAppInfo implements ITiAppInfo {
  private static final String LCAT = "AppInfo";

  public TestAppInfo(TiApplication app) {
    // This runs at construction, so ti.deploytype is set as soon as TestApplication.onCreate
    // creates this object.
    app.getSystemProperties().setString("ti.deploytype", "development");
  }

  public String getId() {
    return "com.brivifen.test";
  }

  public String getName() {
    return "Test";
  }

  public String getVersion() {
    return "1.0";
  }

  public String getPublisher() {
    return "Example Publisher";
  }

  public String getUrl() {
    return "http://publisher.example";
  }

  public String getCopyright() {
    return "2010 by Example Publisher";
  }

  public String getDescription() {
    return "No description provided";
  }

  public String getIcon() {
    return "default_app_logo.png";
  }

  public boolean isAnalyticsEnabled() {
    return true;
  }

  public String getGUID() {
    return "YOUR_APP_GUID";
  }

  public boolean isFullscreen() {
    return false;
  }

  public boolean isNavBarHidden() {
    return false;
  }
}

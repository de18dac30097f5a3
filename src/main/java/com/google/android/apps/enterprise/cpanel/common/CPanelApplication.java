/*
 * Publishes the application object, the build's Environment and the activity on screen through
 * accessors, so code without a Context can reach them. onCreate must run before the static getters
 * return anything but null.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The application: holds the app context, the build's Environment and the activity on screen.
 */
public class CPanelApplication extends Application {

  /**
   * Static so that getCPanelApplicationContext and getEnvironment need no instance; both stay null
   * until onCreate has run.
   */
  private static CPanelApplication instance;
  private static Environment environment;

  /** Set by each activity when it resumes, so helpers without a context can reach the screen. */
  private Activity currentActivity;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // A debuggable app (a debug build) gets the debug environment.
    boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    environment = debuggable ? new DebugEnvironment() : new Environment();
  }

  /**
   * @return this application, or null before it is created.
   */
  public static Context getCPanelApplicationContext() {
    return instance;
  }

  public static Environment getEnvironment() {
    return environment;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void setCurrentActivity(Activity currentActivity) {
    // Keeps a strong reference to the activity until the next activity replaces it.
    this.currentActivity = currentActivity;
  }
}

package com.google.android.apps.enterprise.cpanel.util;

import android.util.Log;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;

/**
 * Logs information to Logcat. Apart from errors, nothing is logged when logging is not enabled.
 */
public class CpanelLogger {
  private static final String TAG = "CPanel";

  /**
   * Read on every call, so an environment change applies to the next log line.
   */
  private static boolean isLogEnabled() {
    return CPanelApplication.getEnvironment().isLoggingEnabled();
  }

  /**
   * Logs a message with level 'debug'.
   */
  public static void logd(String message) {
    if (isLogEnabled()) {
      Log.d(getTag(), message);
    }
  }

  /**
   * Logs a message with level 'verbose'.
   */
  public static void logv(String message) {
    if (isLogEnabled()) {
      Log.v(getTag(), message);
    }
  }

  /**
   * Logs a message with level 'information'.
   */
  public static void logi(String message) {
    if (isLogEnabled()) {
      Log.i(getTag(), message);
    }
  }

  /**
   * Logs a message with level 'warning'.
   */
  public static void logw(String message) {
    if (isLogEnabled()) {
      Log.w(getTag(), message);
    }
  }

  /**
   * Logs a message with level 'warning' and also with a specified 'throwable'.
   */
  public static void logw(String message, Throwable throwable) {
    if (isLogEnabled()) {
      Log.w(getTag(), message, throwable);
    }
  }

  /**
   * Logs a message with level 'error'.
   */
  public static void loge(String message) {
    // Errors are logged even when logging is disabled.
    Log.e(getTag(), message);
  }

  /**
   * Logs a message with level 'error' and also with a specified 'throwable'.
   */
  public static void loge(String message, Throwable throwable) {
    Log.e(getTag(), message, throwable);
  }

  /**
   *  Logs an authentication failure for the given account and error code.
   */
  public static void logAuthError(String accountName, ErrorCode errorcode) {
    // The exception exists only to carry the message and a stack trace into the error log.
    String msg =
        "Login failure for " + accountName + " with error code " + errorcode.toString();
    loge("Auth Error", new Exception(msg));
  }

  /**
   * Returns the file name, line number and method name of the caller outside this class,
   * for use as the log tag.
   */
  static String getTag() {
    // Frames before this class, such as the getStackTrace machinery itself, are skipped. The first
    // frame of another class after this one is the caller, giving a tag like "[Foo.java(42):
    // bar]".
    final String thisFullClassName = CpanelLogger.class.getName();
    final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
    // If you can't get the stack trace then just return TAG
    if (trace == null) return TAG;
    boolean passedThisClassInTrace = false;
    for (StackTraceElement traceLine : trace) {
      final String name = traceLine.getClassName();
      // Nested frames of this class, such as logd calling getTag, keep the flag set until the
      // caller is reached.
      if (name.equals(thisFullClassName)) {
        passedThisClassInTrace = true;
      } else if (passedThisClassInTrace) {
        return String.format("[%s(%s): %s]", traceLine.getFileName(), traceLine.getLineNumber(),
            traceLine.getMethodName());
      }
    } 
    // If nothing is found, default to TAG
    return TAG;
  }
}

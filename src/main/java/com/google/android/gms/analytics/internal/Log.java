package com.google.android.gms.analytics.internal;

import com.google.android.gms.analytics.Logger;

/**
 * Static logging facade. Each call goes to the default Monitor if there is one, otherwise to
 * android.util.Log when the level passes, and then always to the installed Logger as well.
 */
@Deprecated
public class Log {
  /**
   * Volatile so a setLogger call on one thread is seen by logging calls on others. Callers read it
   * once into a local so the null check and the call use the same instance.
   */
  private static volatile Logger logger;

  static {
    // Installs a logger before any use so isLoggable has a level to compare against. With a null
    // logger, isLoggable is always false and nothing reaches android.util.Log.
    setLogger(new DefaultLoggerImpl());
  }

  private Log() {}

  /**
   * Log error using loggingTag at ERROR log level. Object is converted to string and appended at the
   * end of message.
   */
  public static void e(String message, Object objectToAppend) {
    Monitor monitor = Monitor.getDefaultMonitor();
    if (monitor != null) {
      monitor.logError(message, objectToAppend);
    } else {
      if (isLoggable(Logger.LogLevel.ERROR)) {
        String formattedMessage = message;
        if (objectToAppend != null) {
          String objectString =  String.valueOf(objectToAppend);
          // The extra 1 in the capacity is for the ":" separator. For example, "bad" and 42 give
          // "bad:42", with a capacity of 1 + 3 + 2 = 6.
          formattedMessage = new StringBuilder(1 + String.valueOf(message).length() + String
              .valueOf(objectString).length()).append(message).append(":").append(objectString)
              .toString();
        }
        android.util.Log.e(G.loggingTag.get(), formattedMessage);
      }
    }

    Logger logger = Log.logger;
    if (logger != null) {
      // Only the message goes to the Logger; the appended object is not passed on.
      logger.error(message);
    }
  }

  /**
   * Log exception using loggingTag at ERROR log level
   */
  public static void e(Exception e) {
    Monitor monitor = Monitor.getDefaultMonitor();
    if (monitor != null) {
      monitor.logError("Unexpected error", e);
    } else {
      if (isLoggable(Logger.LogLevel.ERROR)) {
        android.util.Log.e(G.loggingTag.get(), "Unexpected error", e);
      }
    }

    Logger logger = Log.logger;
    if (logger != null) {
      logger.error(e);
    }
  }

  public static void i(String message) {
    Monitor monitor = Monitor.getDefaultMonitor();
    if (monitor != null) {
      monitor.logInfo(message);
    } else {
      if (isLoggable(Logger.LogLevel.INFO)) {
        android.util.Log.i(G.loggingTag.get(), message);
      }
    }

    Logger logger = Log.logger;
    if (logger != null) {
      logger.info(message);
    }
  }

  /**
   * Log message using loggingTag at VERBOSE log level
   *
   * @param message message to log
   */
  public static void v(String message) {
    Monitor monitor = Monitor.getDefaultMonitor();
    if (monitor != null) {
      monitor.logVerbose(message);
    } else {
      if (isLoggable(Logger.LogLevel.VERBOSE)) {
        android.util.Log.v(G.loggingTag.get(), message);
      }
    }

    Logger logger = Log.logger;
    if (logger != null) {
      logger.verbose(message);
    }
  }

  /**
   * Log message using loggingTag at WARNING log level
   */
  public static void w(String message) {
    Monitor monitor = Monitor.getDefaultMonitor();
    if (monitor != null) {
      monitor.logWarn(message);
    } else {
      if (isLoggable(Logger.LogLevel.WARNING)) {
        android.util.Log.w(G.loggingTag.get(), message);
      }
    }

    Logger logger = Log.logger;
    if (logger != null) {
      logger.warn(message);
    }
  }

  /**
   * Check whether the log level is lower than the parameter log level. If the log level is the same
   * as {@param logLevel}, or less than it, then return true.
   *
   * @param logLevel the log level to check
   * @return {@code true} if the {@param logLevel} is loggable.
   */
  public static boolean isLoggable(int logLevel) {
    if (getLogger() != null) {
      // Levels are compared numerically. A request passes when the logger's level is equal to or
      // below the requested one.
      return getLogger().getLogLevel() <= logLevel;
    }
    return false;
  }

  /**
   * @return {@code true} if the log level is VERBOSE.
   */
  public static boolean isVerbose() {
    return isLoggable(Logger.LogLevel.VERBOSE);
  }

  /**
   * Set a custom logger to handle other loggers.
   *
   * @param logger the custom Logger instance.
   */
  public static void setLogger(Logger logger) {
    Log.logger = logger;
  }

  /**
   * @return the logger which logging calls are delegated to.
   */
  public static Logger getLogger() {
    return logger;
  }

  /**
   * Reset the logging to use the default logger.
   */
  public static void reset() {
    setLogger(new DefaultLoggerImpl());
  }
}

// Stand-in for Google Play services' analytics ExceptionReporter: reports an uncaught exception
// as a hit, then passes it on.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Uncaught-exception handler that sends a fatal exception hit through its tracker and then hands
 * the exception to the handler it replaced.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
  private final Tracker tracker;
  private final Thread.UncaughtExceptionHandler originalHandler;

  public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler,
      Context context) {
    this.tracker = tracker;
    this.originalHandler = originalHandler;
  }

  public Thread.UncaughtExceptionHandler getOriginalExceptionHandler() {
    return originalHandler;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    Map<String, String> hit = new HashMap<>();
    hit.put("&t", "exception");
    // Play services' exception parser also names where the exception was thrown; this stub gives
    // only the class and thread name.
    hit.put("&exd", throwable.getClass().getName() + " (@" + thread.getName() + ")");
    hit.put("&exf", "1");
    tracker.send(hit);
    if (originalHandler != null) {
      originalHandler.uncaughtException(thread, throwable);
    }
  }
}

package com.google.android.apps.enterprise.cpanel.util;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.wireless.enterprise.cpanel.tracking.CPanelEventLogProto;

/**
 * A wrapper class for the ClearcutLogger
 * This wrapper is made so that the ClearcutLogger can be mocked easily when testing.
 */
public class ClearcutLoggerWrapper {

  /**
   * Every typed event built through this class comes from this logger.
   */
  private final ClearcutLogger mDelegate;

  public ClearcutLoggerWrapper(ClearcutLogger delegate) {
    mDelegate = delegate;
  }

  /**
   * This method is the wrapper for {@link ClearcutLogger#newEvent}
   * 
   * @param cpanelEvent the event to log
   * @return LogEventBuilder
   */
  public ClearcutLogger.LogEventBuilder newEvent(CPanelEventLogProto.CPanelEvent cpanelEvent) {
    // A plain pass-through, so tests can substitute a mock wrapper and intercept ClearcutManager's
    // typed events.
    return mDelegate.newEvent(cpanelEvent);
  }
}

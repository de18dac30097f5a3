// Stand-in for Google Play services' clearcut LogVerifier: decides whether an event may be logged.
package com.google.android.gms.clearcut;

/**
 * Checks an event before {@link ClearcutLogger.LogEventBuilder#log} writes it.
 */
public interface LogVerifier {
  /** Whether the event, given as its serialized bytes, may be logged. */
  boolean canLog(byte[] event);
}

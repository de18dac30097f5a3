// Stand-in for Google Play services' analytics internal LinearRateLimiter: limits how fast hits
// may be sent.
package com.google.android.gms.analytics.internal;

import com.google.android.gms.common.util.Clock;

/**
 * Token bucket: holds up to {@link #MAX_TOKENS} tokens and gains one every
 * {@link #MILLIS_PER_TOKEN} ms; each hit that is let through takes one.
 */
public class LinearRateLimiter {
  private static final int MAX_TOKENS = 60;
  private static final long MILLIS_PER_TOKEN = 2000;

  private final String name;
  private final Clock clock;
  private double tokens = MAX_TOKENS;
  private long lastRefillMillis;

  public LinearRateLimiter(String name, Clock clock) {
    this.name = name;
    this.clock = clock;
    this.lastRefillMillis = clock.elapsedRealtime();
  }

  /** Takes a token if one is left. */
  public synchronized boolean tokenAvailable() {
    long now = clock.elapsedRealtime();
    tokens = Math.min(MAX_TOKENS, tokens + (now - lastRefillMillis) / (double) MILLIS_PER_TOKEN);
    lastRefillMillis = now;
    if (tokens >= 1) {
      tokens--;
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return "LinearRateLimiter{" + name + "}";
  }
}

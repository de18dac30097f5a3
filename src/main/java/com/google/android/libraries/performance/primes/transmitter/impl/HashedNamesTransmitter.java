/*
 * Runs every outgoing metric through EventSanitizer.sanitize before it leaves the process. Because
 * send is final, subclasses implement only sendHashedEvent and only ever receive the sanitized
 * metric. When a testing instrumentation is installed, the sanitized metric is logged there
 * instead and sendHashedEvent is skipped.
 */
package com.google.android.libraries.performance.primes.transmitter.impl;

import com.google.android.libraries.performance.primes.TestingInstrumentationHolder;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.flogger.GoogleLogger;

import logs.proto.wireless.performance.mobile.SystemHealthProto;

/** {@link MetricTransmitter} taking care of hashing names of unsanitized events. */
public abstract class HashedNamesTransmitter implements MetricTransmitter {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  protected abstract void sendHashedEvent(SystemHealthProto.SystemHealthMetric metric);

  @Override
  public final void send(SystemHealthProto.SystemHealthMetric metric) {
    logger.atFinest().log("unhashed: %s", metric);
    SystemHealthProto.SystemHealthMetric sanitizedMetric = EventSanitizer.sanitize(metric);
    // The static holder is read on every call, so setting or clearing it changes where the next
    // metric goes.
    if (TestingInstrumentationHolder.instance != null) {
      TestingInstrumentationHolder.instance.log(sanitizedMetric);
    } else {
      sendHashedEvent(sanitizedMetric);
    }
  }
}

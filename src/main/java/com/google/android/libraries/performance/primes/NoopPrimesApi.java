/*
 * Satisfies the metrics API with do-nothing behavior: every void method returns at once without
 * recording, timing, sampling or sending anything. Methods that must return something hand back
 * inert values: an empty timer, the unchanged crash handler, a set holding only the noop
 * transmitter, false, or null. The network and startup service getters throw instead. With no
 * fields and no state, calls can come in any order and any number of times.
 */
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.metrics.network.NetworkEvent;
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricService;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMetricService;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent.TimerStatus;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.lang.Thread.UncaughtExceptionHandler;

import javax.annotation.Nullable;
import javax.inject.Inject;

import logs.proto.wireless.performance.mobile.ExtensionMetric.MetricExtension;
import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass.PrimesTrace;

/** Implements {@link PrimesApi} as noops. */
final class NoopPrimesApi implements PrimesApi {

  /**
   * Takes no arguments, so the injector can build it with nothing else bound.
   */
  @Inject
  NoopPrimesApi() {}

  @Override
  public void startMemoryMonitor() {}

  @Override
  public void recordMemory(
      RestrictedPiiStringToken tag,
      String eventCode,
      @Nullable MetricExtension metricExtension) {}

  @Override
  public void recordMemory(NoPiiString eventCode, @Nullable MetricExtension metricExtension) {}

  @Override
  public void startMemoryDiffMeasurement(NoPiiString eventCode) {}

  @Override
  public void stopMemoryDiffMeasurement(
      NoPiiString eventCode, @Nullable MetricExtension metricExtension) {}

  @Override
  public void cancelMemoryDiffMeasurement(NoPiiString eventCode) {}

  @Override
  public void recordNetwork(NetworkEvent event) {}

  @Override
  public void sendPendingNetworkEvents() {}

  @Override
  public void startGlobalTimer(RestrictedPiiStringToken tag, String eventCode) {}

  @Override
  public void startGlobalTimer(NoPiiString eventCode) {}

  @Override
  public void stopGlobalTimer(
      RestrictedPiiStringToken tag,
      String eventCode,
      @Nullable String extraEventCode,
      @Nullable MetricExtension metricExtension,
      TimerStatus status) {}

  @Override
  public void stopGlobalTimer(
      NoPiiString mainEventCode,
      @Nullable NoPiiString extraEventCode,
      @Nullable MetricExtension metricExtension,
      TimerStatus status) {}

  @Override
  public void cancelGlobalTimer(NoPiiString eventCode) {}

  @Override
  public void recordDuration(
      WhitelistToken tag,
      String eventCode,
      long startMs,
      long endMs,
      @Nullable MetricExtension metricExtension) {}

  @Override
  public void recordDuration(
      WhitelistToken tag,
      NoPiiString eventCode,
      long startMs,
      long endMs,
      @Nullable MetricExtension metricExtension) {}

  /**
   * Hands back TimerEvent's empty instance instead of measuring time; both stopTimer overloads
   * ignore whatever event they receive, so no start time is ever read.
   */
  @Override
  public TimerEvent startTimer() {
    return TimerEvent.getEmptyTimerInstance();
  }

  @Override
  public void stopTimer(
      RestrictedPiiStringToken tag,
      @Nullable TimerEvent timerEvent,
      String eventCode,
      @Nullable MetricExtension metricExtension,
      TimerStatus status) {}

  @Override
  public void stopTimer(
      @Nullable TimerEvent timerEvent,
      NoPiiString eventCode,
      @Nullable MetricExtension metricExtension,
      TimerStatus status) {}

  @Override
  public void startCrashMonitor() {}

  /**
   * Returns the given handler unchanged, so installing the result keeps uncaught-exception
   * behavior as it was, with no crash reporting wrapped around it.
   */
  @Override
  public UncaughtExceptionHandler wrapCrashReportingIntoUncaughtExceptionHandler(
      UncaughtExceptionHandler handler) {
    return handler;
  }

  @Override
  public void startJankRecorder(RestrictedPiiStringToken tag, String eventCode) {}

  @Override
  public void startJankRecorder(NoPiiString eventCode) {}

  @Override
  public void stopJankRecorder(
      RestrictedPiiStringToken tag,
      String eventCode,
      @Nullable MetricExtension metricExtension) {}

  @Override
  public void stopJankRecorder(
      NoPiiString eventCode, @Nullable MetricExtension metricExtension) {}

  @Override
  public void cancelJankRecorder(NoPiiString eventCode) {}

  /**
   * Holds one element, the noop transmitter, so code that iterates the transmitters sees a
   * non-empty set.
   */
  @Override
  public ImmutableSet<MetricTransmitter> getTransmitters() {
    return ImmutableSet.of(MetricTransmitter.NOOP_TRANSMITTER);
  }

  /**
   * Throws instead of returning a service; isNetworkEnabled returns false in this class, which
   * lets a caller tell beforehand that this call would fail.
   */
  @Override
  public NetworkMetricService getNetworkMetricService() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isNetworkEnabled() {
    return false;
  }

  @Override
  public void recordTrace(
      TikTokWhitelistToken tag,
      PrimesTrace trace,
      @Nullable MetricExtension metricExtension) {}

  @Override
  public void recordPackageStats() {}

  @Override
  public void recordBatterySnapshot(NoPiiString eventCode){}

  @Override
  public void startBatteryDiffMeasurement(NoPiiString eventCode) {}

  @Override
  public void stopBatteryDiffMeasurement(
      NoPiiString eventCode, @Nullable MetricExtension metricExtension) {}

  @Override
  public void cancelBatteryDiffMeasurement(NoPiiString eventCode) {}

  @Override
  public void recordBatterySnapshotOnForegroundServiceStart(){}

  @Override
  public void recordBatterySnapshotOnForegroundServiceStop(){}

  @Override
  public void shutdown() {}

  /**
   * Null means no executor is available; callers must check for it before calling get() on the
   * supplier.
   */
  @Override
  @Nullable
  public Supplier<ListeningScheduledExecutorService> getExecutorServiceSupplier() {
    return null;
  }

  /**
   * False reports that the listener was not registered; since shutdown here does nothing, it would
   * never be notified anyway.
   */
  @Override
  public boolean registerShutdownListener(ShutdownListener listener) {
    return false;
  }

  @Override
  public void sendCustomLaunchedEvent() {}

  @Override
  public void sampleDebugMemory(
      String memoryEventName, @Nullable MetricExtension metricExtension) {}

  /**
   * Throws UnsupportedOperationException like the network getter, but this class has no matching
   * enabled-check for startup metrics, so every call here fails.
   */
  @Override
  public StartupMetricService getStartupMetricService() {
    throw new UnsupportedOperationException();
  }
}

/*
 * Implements PrimesApi as a thin facade that hands each call to a metric service obtained from an
 * injected Provider at call time. Unless the unifiedInit flag holds true, the constructor runs
 * startup itself: it calls onApplicationStartup on every MetricService in the injected set, and
 * any RuntimeException there shuts Primes down through the shared Shutdown object. Several
 * overloads come in pairs, one taking a RestrictedPiiStringToken with a plain String and one
 * taking a NoPiiString, and each pair routes to different service methods. Where a service method
 * yields a future, the future is handed to PrimesExecutors.logFailures instead of being returned
 * to the caller.
 */
package com.google.android.libraries.performance.primes;

import android.content.Context;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.libraries.performance.primes.metrics.battery.BatteryMetricService;
import com.google.android.libraries.performance.primes.metrics.core.MetricService;
import com.google.android.libraries.performance.primes.metrics.crash.CrashMetricService;
import com.google.android.libraries.performance.primes.metrics.jank.JankMetricService;
import com.google.android.libraries.performance.primes.metrics.memory.DebugMemoryMetricService;
import com.google.android.libraries.performance.primes.metrics.memory.LegacyMemoryMetricServiceUnsafeStringAccess;
import com.google.android.libraries.performance.primes.metrics.memory.MemoryDiffMetricService;
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricService;
import com.google.android.libraries.performance.primes.metrics.network.NetworkConfigurations;
import com.google.android.libraries.performance.primes.metrics.network.NetworkEvent;
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricService;
import com.google.android.libraries.performance.primes.metrics.startup.StartupMetricService;
import com.google.android.libraries.performance.primes.metrics.storage.StorageMetricService;
import com.google.android.libraries.performance.primes.metrics.timer.CustomDurationMetricService;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricService;
import com.google.android.libraries.performance.primes.metrics.trace.TraceMetricService;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.android.libraries.stitch.util.ThreadUtil;
import com.google.apps.tiktok.tracing.Tracer;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import logs.proto.wireless.performance.mobile.ExtensionMetric;
import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass;

final class PrimesApiImpl implements PrimesApi {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private final Provider<ListeningScheduledExecutorService> executorServiceProvider;
  private final Shutdown shutdown;
  /**
   * Resolved only inside initialize(), so the MetricService set is built once per startup run; the
   * other providers are resolved on each public call.
   */
  private final Provider<Set<MetricService>> metricServices;
  private final Provider<Set<MetricTransmitter>> metricTransmittersProvider;
  private final Provider<NetworkConfigurations> networkConfigurations;
  private final Provider<BatteryMetricService> batteryMetricServiceProvider;
  private final Provider<CrashMetricService> crashMetricServiceProvider;
  private final Provider<JankMetricService> jankMetricServiceProvider;
  private final Provider<MemoryMetricService> memoryMetricServiceProvider;
  private final Provider<LegacyMemoryMetricServiceUnsafeStringAccess>
      memoryMetricServiceUnsafeStringProvider;
  private final Provider<DebugMemoryMetricService> debugMemoryMetricServiceProvider;
  private final Provider<MemoryDiffMetricService> memoryDiffMetricServiceProvider;
  private final Provider<NetworkMetricService> networkMetricServiceProvider;
  private final Provider<StorageMetricService> storageMetricServiceProvider;
  private final Provider<TimerMetricService> timerMetricServiceProvider;
  private final Provider<TraceMetricService> traceMetricServiceProvider;
  private final Provider<CustomDurationMetricService> customDurationMetricServiceProvider;
  private final Provider<StartupMetricService> startupMetricServiceProvider;

  /**
   * Stores every provider without calling get(), so no service is built here except the
   * MetricService set that initialize() resolves.
   */
  @Inject
  PrimesApiImpl(
      @ApplicationContext Context context,
      Provider<ListeningScheduledExecutorService> executorServiceProvider,
      Shutdown shutdown,
      Provider<Set<MetricService>> metricServices,
      Provider<Set<MetricTransmitter>> metricTransmittersProvider,
      Provider<NetworkConfigurations> networkConfigurations,
      Provider<BatteryMetricService> batteryMetricServiceProvider,
      Provider<CrashMetricService> crashMetricServiceProvider,
      Provider<JankMetricService> jankMetricServiceProvider,
      Provider<MemoryMetricService> memoryMetricServiceProvider,
      Provider<LegacyMemoryMetricServiceUnsafeStringAccess>
          memoryMetricServiceUnsafeStringProvider,
      Provider<DebugMemoryMetricService> debugMemoryMetricServiceProvider,
      Provider<MemoryDiffMetricService> memoryDiffMetricServiceProvider,
      Provider<NetworkMetricService> networkMetricServiceProvider,
      Provider<StorageMetricService> storageMetricServiceProvider,
      Provider<TimerMetricService> timerMetricServiceProvider,
      Provider<TraceMetricService> traceMetricServiceProvider,
      Provider<CustomDurationMetricService> customDurationMetricServiceProvider,
      Provider<StartupMetricService> startupMetricServiceProvider,
      Optional<Boolean> unifiedInit,
      CrashOnBadPrimesConfiguration crashOnBadPrimesConfiguration) {
    this.executorServiceProvider = executorServiceProvider;
    this.shutdown = shutdown;
    this.metricServices = metricServices;
    this.metricTransmittersProvider = metricTransmittersProvider;
    this.networkConfigurations = networkConfigurations;
    this.batteryMetricServiceProvider = batteryMetricServiceProvider;
    this.crashMetricServiceProvider = crashMetricServiceProvider;
    this.jankMetricServiceProvider = jankMetricServiceProvider;
    this.memoryMetricServiceProvider = memoryMetricServiceProvider;
    this.memoryMetricServiceUnsafeStringProvider = memoryMetricServiceUnsafeStringProvider;
    this.debugMemoryMetricServiceProvider = debugMemoryMetricServiceProvider;
    this.memoryDiffMetricServiceProvider = memoryDiffMetricServiceProvider;
    this.networkMetricServiceProvider = networkMetricServiceProvider;
    this.storageMetricServiceProvider = storageMetricServiceProvider;
    this.timerMetricServiceProvider = timerMetricServiceProvider;
    this.traceMetricServiceProvider = traceMetricServiceProvider;
    this.customDurationMetricServiceProvider = customDurationMetricServiceProvider;
    this.startupMetricServiceProvider = startupMetricServiceProvider;
    // The off-main-thread case is reported before initialization runs, so it is reported even if
    // initialization later fails.
    if (!ThreadUtil.isMainThread()) {
      crashOnBadPrimesConfiguration.observedBackgroundInitialization();
    }
    // An absent Optional counts as false, so startup runs here by default: Optional.absent() gives
    // or(false) == false, and the negation calls initialize(); only Optional.of(true) skips it.
    if (!unifiedInit.or(false)) {
      initialize();
    }
  }

  /**
   * Runs Tracer.checkTrace before any listener, then starts each MetricService in the set's
   * iteration order.
   */
  private void initialize() {
    logger.atFine().log("Primes instant initialization");
    try {
      Tracer.checkTrace();
      for (MetricService listener : metricServices.get()) {
        listener.onApplicationStartup();
      }
    } catch (RuntimeException e) {
      logger.atWarning().withCause(e).log("Primes failed to initialize");
      // Uses the same Shutdown instance as the public shutdown(), so listeners registered through
      // registerShutdownListener see this failure shutdown too.
      shutdown();
    }
  }

  @Override
  public void shutdown() {
    shutdown.shutdown();
  }

  @Override
  public boolean registerShutdownListener(ShutdownListener shutdownListener) {
    // Returns Shutdown's answer unchanged; what true or false means is decided there.
    return shutdown.registerShutdownListener(shutdownListener);
  }

  @Override
  public Set<MetricTransmitter> getTransmitters() {
    // Returns whatever set the provider supplies on this call; nothing is cached in this class.
    return metricTransmittersProvider.get();
  }

  @Override
  public NetworkMetricService getNetworkMetricService() {
    return networkMetricServiceProvider.get();
  }

  @Override
  public Supplier<ListeningScheduledExecutorService> getExecutorServiceSupplier() {
    // The method reference defers resolution, so creating the Supplier touches nothing and each
    // Supplier.get() calls the provider again.
    return executorServiceProvider::get;
  }

  /** {@inheritDoc} */
  @Override
  public void startMemoryMonitor() {
    // Each monitoring and memory call fetches the service anew; whether it is the same instance
    // depends on the binding scope.
    memoryMetricServiceProvider.get().startMonitoring();
  }

  /** {@inheritDoc} */
  @Override
  public void recordMemory(
      RestrictedPiiStringToken token,
      String eventName,
      @Nullable ExtensionMetric.MetricExtension metricExtension) {
    // The token variant goes to the legacy unsafe-string service, and its returned future goes
    // through logFailures rather than back to the caller.
    PrimesExecutors.logFailures(
        memoryMetricServiceUnsafeStringProvider
            .get()
            .record(token, eventName, metricExtension));
  }

  /** {@inheritDoc} */
  @Override
  public void recordMemory(
      NoPiiString customEventName, @Nullable ExtensionMetric.MetricExtension metricExtension) {
    // The NoPiiString variant calls the regular memory service directly, with no logFailures
    // wrapper.
    memoryMetricServiceProvider.get().record(customEventName, metricExtension);
  }

  /** {@inheritDoc} */
  @Override
  public void startMemoryDiffMeasurement(NoPiiString customEventName) {
    // Start and stop go through the diff service and pass through logFailures; stop is expected to
    // use the same customEventName as the matching start.
    PrimesExecutors.logFailures(
        memoryDiffMetricServiceProvider.get().startDiffMeasurement(customEventName));
  }

  /** {@inheritDoc} */
  @Override
  public void stopMemoryDiffMeasurement(
      NoPiiString customEventName, @Nullable ExtensionMetric.MetricExtension metricExtension) {
    PrimesExecutors.logFailures(
        memoryDiffMetricServiceProvider.get().stopDiffMeasurement(customEventName, metricExtension));
  }

  /** {@inheritDoc} */
  @Override
  public void cancelMemoryDiffMeasurement(NoPiiString customEventName) {
    // Cancel is called directly, without logFailures.
    memoryDiffMetricServiceProvider.get().cancelDiffMeasurement(customEventName);
  }

  @Override
  public void recordNetwork(NetworkEvent networkEvent) {
    // Records one event on the network service; sending queued events is a separate call,
    // sendPendingNetworkEvents.
    networkMetricServiceProvider.get().record(networkEvent);
  }

  @Override
  public void sendPendingNetworkEvents() {
    // Only the sending step yields a future here, and that future goes through logFailures.
    PrimesExecutors.logFailures(networkMetricServiceProvider.get().sendPendingEvents());
  }

  @Override
  public void startGlobalTimer(RestrictedPiiStringToken token, String customEventName) {
    // A global timer is keyed by its event name, so stopGlobalTimer or cancelGlobalTimer must
    // later name the same event.
    timerMetricServiceProvider.get().startGlobal(token, customEventName);
  }

  @Override
  public void startGlobalTimer(NoPiiString customEventName) {
    timerMetricServiceProvider.get().startGlobal(customEventName);
  }

  @Override
  public void stopGlobalTimer(
      RestrictedPiiStringToken token,
      String customEventName,
      @Nullable String newEventName,
      @Nullable ExtensionMetric.MetricExtension metricExtension,
      TimerEvent.TimerStatus timerStatus) {
    // The token variant's stopGlobal result goes through logFailures, and newEventName, when
    // non-null, is handed on with the rest.
    PrimesExecutors.logFailures(
        timerMetricServiceProvider
            .get()
            .stopGlobal(token, customEventName, newEventName, metricExtension, timerStatus));
  }

  @Override
  public void stopGlobalTimer(
      NoPiiString customEventName,
      @Nullable NoPiiString newEventName,
      @Nullable ExtensionMetric.MetricExtension metricExtension,
      TimerEvent.TimerStatus timerStatus) {
    // The NoPiiString variant calls stopGlobal directly, without logFailures.
    timerMetricServiceProvider
        .get()
        .stopGlobal(customEventName, newEventName, metricExtension, timerStatus);
  }

  @Override
  public void cancelGlobalTimer(NoPiiString customEventName) {
    // Only a NoPiiString variant of cancel exists, so a timer started with a token and plain
    // String has no cancel through this class.
    timerMetricServiceProvider.get().cancelGlobal(customEventName);
  }

  @Override
  public void recordDuration(
      WhitelistToken whitelistToken,
      NoPiiString customEventName,
      long startMs,
      long endMs,
      @Nullable ExtensionMetric.MetricExtension metricExtension) {

    // The whitelist token is only checked for null here and never passed on; a null token throws
    // NullPointerException before the service is fetched, so nothing is recorded.
    Preconditions.checkNotNull(whitelistToken);
    // The start and end times pass through unchanged, so any validation of their order belongs to
    // the custom duration service.
    PrimesExecutors.logFailures(
        customDurationMetricServiceProvider
            .get()
            .record(customEventName, startMs, endMs, metricExtension));
  }

  @Override
  public void recordDuration(
      WhitelistToken whitelistToken,
      String customEventName,
      long startMs,
      long endMs,
      @Nullable ExtensionMetric.MetricExtension metricExtension) {

    // Same null check as the NoPiiString overload; the plain String name then goes to a different
    // record overload on the service.
    Preconditions.checkNotNull(whitelistToken);
    PrimesExecutors.logFailures(
        customDurationMetricServiceProvider
            .get()
            .record(customEventName, startMs, endMs, metricExtension));
  }

  @Override
  public TimerEvent startTimer() {
    // The returned TimerEvent is the caller's handle; it is passed back to one of the stopTimer
    // overloads.
    return timerMetricServiceProvider.get().start();
  }

  @Override
  public void stopTimer(
      RestrictedPiiStringToken token,
      @Nullable TimerEvent event,
      String customEventName,
      @Nullable ExtensionMetric.MetricExtension metricExtension,
      TimerEvent.TimerStatus timerStatus) {
    // The token variant uses stopAsFuture, whose future goes through logFailures; event may be
    // null.
    PrimesExecutors.logFailures(
        timerMetricServiceProvider
            .get()
            .stopAsFuture(token, event, customEventName, metricExtension, timerStatus));
  }

  @Override
  public void stopTimer(
      @Nullable TimerEvent event,
      NoPiiString customEventName,
      @Nullable ExtensionMetric.MetricExtension metricExtension,
      TimerEvent.TimerStatus timerStatus) {
    // The NoPiiString variant calls stop directly and gets no logFailures wrapper.
    timerMetricServiceProvider
        .get()
        .stop(event, customEventName, metricExtension, timerStatus);
  }

  @Override
  public void startCrashMonitor() {
    // Installs the crash service's handler as the default uncaught-exception handler instead of
    // wrapping one the caller supplies.
    crashMetricServiceProvider.get().setPrimesExceptionHandlerAsDefaultHandler();
  }

  @Override
  public Thread.UncaughtExceptionHandler wrapCrashReportingIntoUncaughtExceptionHandler(
      Thread.UncaughtExceptionHandler handler) {
    // Returns a new handler from the crash service around the given one; the caller decides where
    // to install it.
    return crashMetricServiceProvider
        .get()
        .wrapUncaughtExceptionHandlerWithPrimesHandler(handler);
  }

  @Override
  public void startJankRecorder(RestrictedPiiStringToken token, String eventName) {
    // Jank recording is keyed by event name, so stopJankRecorder or cancelJankRecorder must use
    // the same name.
    jankMetricServiceProvider.get().start(token, eventName);
  }

  @Override
  public void startJankRecorder(NoPiiString eventName) {
    jankMetricServiceProvider.get().start(eventName);
  }

  @Override
  public void stopJankRecorder(
      RestrictedPiiStringToken token,
      String eventName,
      @Nullable ExtensionMetric.MetricExtension metricExtension) {
    // The token variant stops through stopAsFuture and hands the future to logFailures.
    PrimesExecutors.logFailures(
        jankMetricServiceProvider.get().stopAsFuture(token, eventName, metricExtension));
  }

  @Override
  public void stopJankRecorder(
      NoPiiString eventName, @Nullable ExtensionMetric.MetricExtension metricExtension) {
    // The NoPiiString variant calls stop directly, without logFailures.
    jankMetricServiceProvider.get().stop(eventName, metricExtension);
  }

  @Override
  public void cancelJankRecorder(NoPiiString eventName) {
    // Only a NoPiiString variant of cancel exists.
    jankMetricServiceProvider.get().cancel(eventName);
  }

  @Override
  public boolean isNetworkEnabled() {
    // Reads the configuration from the provider on every call, so the result follows whatever the
    // binding supplies at that moment.
    return this.networkConfigurations.get().isEnabled();
  }

  @Override
  public void recordTrace(
      TikTokWhitelistToken token,
      PrimesTraceOuterClass.PrimesTrace primesTrace,
      @Nullable ExtensionMetric.MetricExtension metricExtension) {
    // As with recordDuration, the token is only null-checked and not forwarded to the trace
    // service.
    Preconditions.checkNotNull(token);
    traceMetricServiceProvider.get().record(primesTrace, metricExtension);
  }

  @Override
  public void recordPackageStats() {
    // Delegates to sendInBackground; no future comes back to this class, so there is no
    // logFailures wrapper.
    storageMetricServiceProvider.get().sendInBackground();
  }

  @Override
  public void recordBatterySnapshot(NoPiiString customEventName) {
    // Delegates to scheduleManualCapture, so the snapshot is scheduled by the battery service
    // rather than taken within this call.
    batteryMetricServiceProvider.get().scheduleManualCapture(customEventName);
  }

  @Override
  public void recordBatterySnapshotOnForegroundServiceStart() {
    // Start and stop of a foreground service are separate calls on the battery service; this class
    // keeps no state pairing them.
    batteryMetricServiceProvider.get().onForegroundServiceStarted();
  }

  @Override
  public void recordBatterySnapshotOnForegroundServiceStop() {
    batteryMetricServiceProvider.get().onForegroundServiceStopped();
  }

  @Override
  public void startBatteryDiffMeasurement(NoPiiString customEventName) {
    // Battery diff start, stop and cancel are keyed by customEventName and called directly on the
    // service, with no logFailures wrapper.
    batteryMetricServiceProvider.get().startDiffMeasurement(customEventName);
  }

  @Override
  public void stopBatteryDiffMeasurement(
      NoPiiString customEventName, @Nullable ExtensionMetric.MetricExtension metricExtension) {
    batteryMetricServiceProvider.get().stopDiffMeasurement(customEventName, metricExtension);
  }

  @Override
  public void cancelBatteryDiffMeasurement(NoPiiString customEventName) {
    batteryMetricServiceProvider.get().cancelDiffMeasurement(customEventName);
  }

  @Override
  public void sendCustomLaunchedEvent() {
    // Routed through the crash service, and its future goes through logFailures.
    PrimesExecutors.logFailures(crashMetricServiceProvider.get().sendCustomLaunchedEvent());
  }

  @Override
  public void sampleDebugMemory(
      String memoryEventName, @Nullable ExtensionMetric.MetricExtension metricExtension) {
    // The event name is a plain String here, not a NoPiiString, and the returned future goes
    // through logFailures.
    PrimesExecutors.logFailures(
        debugMemoryMetricServiceProvider.get().sampleDebugMemory(memoryEventName, metricExtension));
  }

  @Override
  public StartupMetricService getStartupMetricService() {
    // Hands out the startup service from the provider itself, so callers use it directly instead
    // of going through this facade.
    return startupMetricServiceProvider.get();
  }
}

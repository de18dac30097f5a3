/*
 * Implements PrimesApi as a singleton that forwards each call to a metric service, fetching that
 * service from its injected Provider at the moment of the call rather than at construction. Calls
 * that start asynchronous work hand the resulting ListenableFuture to handleListenableFuture
 * instead of returning it, so callers get no result back. Timer, trace and restricted-timer
 * services come wrapped in Optional; when one is absent, its calls do nothing or, for startTimer,
 * return an empty timer. Shutdown and listener registration go to one shared Shutdown object.
 */
package com.google.android.libraries.performance.primes;

import static com.google.android.libraries.performance.primes.PrimesExecutors.handleListenableFuture;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.android.libraries.performance.primes.metrics.battery.BatteryMetricService;
import com.google.android.libraries.performance.primes.metrics.crash.CrashMetricService;
import com.google.android.libraries.performance.primes.metrics.jank.JankMetricService;
import com.google.android.libraries.performance.primes.metrics.memory.DebugMemoryMetricService;
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricService;
import com.google.android.libraries.performance.primes.metrics.network.NetworkConfigurations;
import com.google.android.libraries.performance.primes.metrics.network.NetworkEvent;
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricService;
import com.google.android.libraries.performance.primes.metrics.storage.StorageMetricService;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent.TimerStatus;
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricService;
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricServiceRestricted;
import com.google.android.libraries.performance.primes.metrics.trace.TraceMetricService;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import logs.proto.wireless.performance.mobile.ExtensionMetric.MetricExtension;
import logs.proto.wireless.performance.mobile.PrimesTraceOuterClass.PrimesTrace;

@Singleton
final class ConfiguredPrimesApi implements PrimesApi {
  private final Provider<BatteryMetricService> batteryMetricServiceProvider;
  private final Provider<CrashMetricService> crashMetricServiceProvider;
  private final Provider<DebugMemoryMetricService> debugMemoryMetricServiceProvider;
  private final Provider<ListeningScheduledExecutorService> executorServiceProvider;
  private final Provider<JankMetricService> jankMetricServiceProvider;
  private final Provider<Set<MetricTransmitter>> metricTransmittersProvider;
  private final Provider<MemoryMetricService> memoryMetricServiceProvider;
  private final Provider<NetworkMetricService> networkMetricServiceProvider;
  private final Provider<NetworkConfigurations> networkConfigurations;
  private final Shutdown shutdown;
  private final Provider<StorageMetricService> storageMetricServiceProvider;
  /**
   * An absent Optional from this provider turns every timer call into a no-op, and startTimer
   * returns an empty timer.
   */
  private final Provider<Optional<TimerMetricService>> timerMetricServiceProvider;
  /**
   * An absent Optional here makes recordTrace do nothing after its token check.
   */
  private final Provider<Optional<TraceMetricService>> traceMetricServiceProvider;
  /**
   * An absent Optional here makes recordDuration drop the duration silently.
   */
  private final Provider<Optional<TimerMetricServiceRestricted>> timerMetricServiceRestrictedProvider;

  @Inject
  ConfiguredPrimesApi(
      Provider<Set<MetricTransmitter>> metricTransmittersProvider,
      Provider<NetworkConfigurations> networkConfigurations,
      Shutdown shutdown,
      Provider<ListeningScheduledExecutorService> executorServiceProvider,
      Provider<BatteryMetricService> batteryMetricServiceProvider,
      Provider<CrashMetricService> crashMetricServiceProvider,
      Provider<JankMetricService> jankMetricServiceProvider,
      Provider<MemoryMetricService> memoryMetricServiceProvider,
      Provider<DebugMemoryMetricService> debugMemoryMetricServiceProvider,
      Provider<NetworkMetricService> networkMetricServiceProvider,
      Provider<StorageMetricService> storageMetricServiceProvider,
      Provider<Optional<TimerMetricService>> timerMetricServiceProvider,
      Provider<Optional<TraceMetricService>> traceMetricServiceProvider,
      Provider<Optional<TimerMetricServiceRestricted>> timerMetricServiceRestrictedProvider) {
    this.metricTransmittersProvider = metricTransmittersProvider;
    this.networkConfigurations = networkConfigurations;
    this.shutdown = shutdown;
    this.executorServiceProvider = executorServiceProvider;
    this.batteryMetricServiceProvider = batteryMetricServiceProvider;
    this.crashMetricServiceProvider = crashMetricServiceProvider;
    this.jankMetricServiceProvider = jankMetricServiceProvider;
    this.memoryMetricServiceProvider = memoryMetricServiceProvider;
    this.debugMemoryMetricServiceProvider = debugMemoryMetricServiceProvider;
    this.networkMetricServiceProvider = networkMetricServiceProvider;
    this.storageMetricServiceProvider = storageMetricServiceProvider;
    this.timerMetricServiceProvider = timerMetricServiceProvider;
    this.traceMetricServiceProvider = traceMetricServiceProvider;
    this.timerMetricServiceRestrictedProvider = timerMetricServiceRestrictedProvider;
  }

  @Override
  public Supplier<ListeningScheduledExecutorService> getExecutorServiceSupplier() {
    // The method reference calls Provider.get only when the returned Supplier's get is called, so
    // no executor is requested while the supplier is built.
    return executorServiceProvider::get;
  }

  /* ------- Shutdown APIs -----*/
  @Override
  public void shutdown() {
    shutdown.shutdown();
  }

  /** Registers listener to be executed when Primes is shut down. */
  @Override
  public boolean registerShutdownListener(ShutdownListener shutdownListener){
    return shutdown.registerShutdownListener(shutdownListener);
  }

  /* ------- Transmitter APIs -----*/

  /** Returns a set of registered MetricTransmitter instances. */
  @Override
  public Set<MetricTransmitter> getTransmitters() {
    return metricTransmittersProvider.get();
  }

  @Override
  public ListenableFuture<Void> executeAfterInitialized(Runnable runnable) {
    // The runnable runs at once on the caller's thread. Any RuntimeException, including the
    // NullPointerException from a null runnable, comes back as a failed future rather than being
    // thrown; for example, a null runnable yields a failed future, not a crash.
    try {
      checkNotNull(runnable).run();
      return Futures.immediateVoidFuture();
    } catch (RuntimeException e) {
      return Futures.immediateFailedFuture(e);
    }
  }

  /* ------- Memory APIs -----*/

  /** Start monitoring memory. */
  @Override
  public void startMemoryMonitor() {
    memoryMetricServiceProvider.get().startMonitoring();
  }

  @Override
  public void recordMemory(String eventName, boolean isEventNameConstant) {
    // Same recording with no custom dimensions.
    recordMemory(eventName, isEventNameConstant, null);
  }

  @Override
  public void recordMemory(
      String eventName,
      boolean isEventNameConstant,
      @Nullable MetricExtension customDimensions) {
    // The future from the memory service is passed to handleListenableFuture and not returned, so
    // callers cannot wait on the recording.
    handleListenableFuture(
        memoryMetricServiceProvider.get().recordEvent(eventName, isEventNameConstant, customDimensions));
  }

  @Override
  public void startMemoryDiffMeasurement(String eventName) {
    // Starts a named baseline; stopMemoryDiffMeasurement or cancelMemoryDiffMeasurement with the
    // same name ends it.
    handleListenableFuture(memoryMetricServiceProvider.get().startDiffMeasurement(eventName));
  }

  @Override
  public void stopMemoryDiffMeasurement(
      String eventName,
      boolean isEventNameConstant,
      @Nullable MetricExtension customDimensions)  {
    handleListenableFuture(
        memoryMetricServiceProvider.get().stopDiffMeasurement(eventName, isEventNameConstant, customDimensions));
  }

  @Override
  public void cancelMemoryDiffMeasurement(String eventName) {
    // Cancellation returns no future, so nothing is passed to handleListenableFuture.
    memoryMetricServiceProvider.get().cancelDiffMeasurement(eventName);
  }

  /* ------- Network APIs -----*/

  /** Record network event */
  @Override
  public void recordNetwork(NetworkEvent networkEvent) {
    // Each call fetches the network service from its provider, then hands the resulting future to
    // handleListenableFuture.
    handleListenableFuture(networkMetricServiceProvider.get().recordEvent(networkEvent));
  }

  /** Sends pending network events. */
  @Override
  public void sendPendingNetworkEvents() {
    handleListenableFuture(networkMetricServiceProvider.get().sendPendingEvents());
  }

  /** Record duration event. */
  @Override
  public void recordDuration(
      WhitelistToken whitelistToken,
      String eventName,
      boolean isEventNameConstant,
      long startTime,
      long endTime,
      MetricExtension customDimensions) {
    // A null token throws NullPointerException before the restricted timer service is even
    // fetched.
    checkNotNull(whitelistToken);
    Optional<TimerMetricServiceRestricted> timerMetricServiceRestricted =
        timerMetricServiceRestrictedProvider.get();
    // With no restricted timer service configured, the start and end times are dropped without
    // error.
    if (timerMetricServiceRestricted.isPresent()) {
      handleListenableFuture(
          timerMetricServiceRestricted.get().recordDuration(
              eventName, isEventNameConstant, startTime, endTime, customDimensions));
    }
  }

  /* ------- Timer APIs -----*/

  /** Start global timer event. */
  @Override
  public void startGlobalTimer(String eventName) {
    Optional<TimerMetricService> timerMetricService = timerMetricServiceProvider.get();
    if (timerMetricService.isPresent()) {
      // Starting a global timer returns no future, unlike stopping one.
      timerMetricService.get().startGlobal(eventName);
    }
  }

  /** Stop global timer event. */
  @Override
  public void stopGlobalTimer(
      String eventName,
      boolean isEventNameConstant,
      TimerStatus timerStatus) {
    // Forwards with null actualName and null custom dimensions; the event-name constant flag is
    // reused as the actual-name constant flag.
    stopGlobalTimer(eventName, /* actualName= */ null, isEventNameConstant,
        /* customDimensions= */ null, timerStatus);
  }

  @Override
  public void stopGlobalTimer(
      String eventName,
      @Nullable String actualName,
      boolean isActualNameConstant,
      TimerStatus timerStatus) {
    // Same as the full overload, with null custom dimensions.
    stopGlobalTimer(eventName, actualName, isActualNameConstant, /* customDimensions= */ null, timerStatus);
  }

  @Override
  public void stopGlobalTimer(
      String eventName,
      @Nullable String actualName,
      boolean isActualNameConstant,
      @Nullable MetricExtension customDimensions,
      TimerStatus timerStatus) {
    Optional<TimerMetricService> timerMetricService = timerMetricServiceProvider.get();
    // With no timer service present, the stop request is ignored.
    if (timerMetricService.isPresent()) {
      handleListenableFuture(
          timerMetricService.get().stopGlobal(
              eventName, actualName, isActualNameConstant, customDimensions, timerStatus));
    }
  }

  @Override
  public void cancelGlobalTimer(String eventName) {
    Optional<TimerMetricService> timerMetricService = timerMetricServiceProvider.get();
    if (timerMetricService.isPresent()) {
      // Only a present timer service receives the cancellation.
      timerMetricService.get().cancelGlobal(eventName);
    }
  }

  /** Start timer event. */
  @Override
  public TimerEvent startTimer() {
    Optional<TimerMetricService> timerMetricService = timerMetricServiceProvider.get();
    // When no timer service exists, the empty timer still lets callers pass something to
    // stopTimer, which then does nothing because the same Optional is absent.
    return timerMetricService.isPresent()
        ? timerMetricService.get().start()
        : TimerEvent.getEmptyTimerInstance();
  }

  /** Stop timer event. */
  @Override
  public void stopTimer(
      @Nullable TimerEvent timerEvent,
      String eventName,
      boolean isEventNameConstant,
      TimerStatus timerStatus) {
    // Forwards to the full overload with null custom dimensions.
    stopTimer(timerEvent, eventName, isEventNameConstant, /* customDimensions= */ null, timerStatus);
  }

  /** Stop timer event. */
  @Override
  public void stopTimer(
      @Nullable TimerEvent timerEvent,
      String eventName,
      boolean isEventNameConstant,
      MetricExtension customDimensions,
      TimerStatus timerStatus) {
    Optional<TimerMetricService> timerMetricService = timerMetricServiceProvider.get();
    // Only a present timer service is asked to stop and record; the timer event may be null, as
    // its annotation allows.
    if (timerMetricService.isPresent()) {
      handleListenableFuture(
          timerMetricService.get().stop(
              timerEvent, eventName, isEventNameConstant, customDimensions, timerStatus));
    }
  }

  /* ------- Crash APIs -----*/

  @Override
  public void startCrashMonitor() {
    // Installs the crash service's handler as the default uncaught-exception handler.
    crashMetricServiceProvider.get().setPrimesExceptionHandlerAsDefaultHandler();
  }

  @Override
  public UncaughtExceptionHandler wrapCrashReportingIntoUncaughtExceptionHandler(
      UncaughtExceptionHandler uncaughtExceptionHandler) {
    // Returns a new handler from the crash service that wraps the given one, leaving the default
    // handler unchanged, unlike startCrashMonitor.
    return crashMetricServiceProvider.get().wrapUncaughtExceptionHandlerWithPrimesHandler(
        uncaughtExceptionHandler);
  }

  /* ------- Jank APIs -----*/

  /** Starts a jank recorder. */
  @Override
  public void startJankRecorder(String name) {
    JankMetricService jank = jankMetricServiceProvider.get();
    // Starting a recorder returns nothing, so no future is passed on.
    jank.start(name);
  }

  /** Stops an inflight jank recorder. */
  @Override
  public void stopJankRecorder(
      String name,
      boolean isScenarioNameConstant,
      @Nullable MetricExtension customDimensions) {
    // Stopping returns a future that goes to handleListenableFuture, like the other recording
    // calls.
    handleListenableFuture(
        jankMetricServiceProvider.get().stop(name, isScenarioNameConstant, customDimensions));
  }

  /** Cancels an inflight jank recorder. */
  @Override
  public void cancelJankRecorder(String name) {
    JankMetricService jank = jankMetricServiceProvider.get();
    // Cancelling is synchronous and records nothing.
    jank.cancel(name);
  }

  /** Returns the state of network metrics. */
  @Override
  public boolean isNetworkEnabled() {
    // Reads the network configuration from its provider on every call, not from a cached copy.
    return networkConfigurations.get().isEnabled();
  }

  /** Records a trace. */
  @Override
  public void recordTrace(TikTokWhitelistToken whitelistToken, PrimesTrace trace,
      @Nullable MetricExtension metric) {
    // A null token throws NullPointerException before the trace service is looked up.
    checkNotNull(whitelistToken);
    Optional<TraceMetricService> traceMetricService = traceMetricServiceProvider.get();
    if (traceMetricService.isPresent()) {
      handleListenableFuture(traceMetricService.get().record(trace, metric));
    }
  }

  /** Tells Primes to record storage stats in the background. */
  @Override
  public void recordPackageStats() {
    // Stats collection runs in the background; its future is passed to handleListenableFuture.
    handleListenableFuture(storageMetricServiceProvider.get().sendInBackground());
  }

  /* ------- BatteryMetricService APIs -----*/

  @Override
  public void recordBatterySnapshot(String eventName, boolean isEventNameConstant) {
    // The battery service schedules the capture; the returned future goes to
    // handleListenableFuture.
    handleListenableFuture(
        batteryMetricServiceProvider.get().scheduleManualCapture(eventName, isEventNameConstant));
  }

  @Override
  public void recordBatterySnapshotOnForegroundServiceStart() {
    // Foreground-service start is recorded through the battery service.
    handleListenableFuture(batteryMetricServiceProvider.get().onForegroundServiceStarted());
  }

  @Override
  public void recordBatterySnapshotOnForegroundServiceStop() {
    // Foreground-service stop is recorded through the battery service.
    handleListenableFuture(batteryMetricServiceProvider.get().onForegroundServiceStopped());
  }

  @Override
  public void startBatteryDiffMeasurement(String eventName, boolean isEventNameConstant) {
    // Opens a named battery baseline that stopBatteryDiffMeasurement or
    // cancelBatteryDiffMeasurement with the same name ends.
    handleListenableFuture(batteryMetricServiceProvider
        .get()
        .startBatteryDiffMeasurement(eventName, isEventNameConstant));
  }

  @Override
  public void stopBatteryDiffMeasurement(
      String eventName, boolean isEventNameConstant, MetricExtension customDimensions) {
    // Custom dimensions are passed through unchanged to the battery service.
    handleListenableFuture(batteryMetricServiceProvider
        .get()
        .stopBatteryDiffMeasurement(
            eventName,
            isEventNameConstant,
            customDimensions));
  }

  @Override
  public void cancelBatteryDiffMeasurement(String eventName) {
    // Cancellation returns no future and is handled synchronously.
    batteryMetricServiceProvider.get().cancelBatteryDiffMeasurement(eventName);
  }

  @Override
  public void sendCustomLaunchedEvent() {
    // The custom launched event goes through the crash service, not a separate launch service.
    handleListenableFuture(crashMetricServiceProvider.get().sendCustomLaunchedEvent());
  }

  @Override
  public void sampleDebugMemory(String memoryEventName, @Nullable MetricExtension customDimensions) {
    // Sampling goes to the debug-memory service, separate from the memory service used by
    // recordMemory.
    handleListenableFuture(
        debugMemoryMetricServiceProvider.get().sampleDebugMemory(memoryEventName, customDimensions));
  }
}

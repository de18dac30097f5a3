/*
 * Turns each metric into a short readable line and shows it as a long toast on the main thread.
 * send checks the metric kinds in a fixed order, and each later match replaces the text built so
 * far, so only the last matching kind is shown. The only shared state is the application context
 * and a Handler bound to the main looper, both set once in the constructor.
 */
package com.google.android.libraries.performance.primes.transmitter.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.flogger.GoogleLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

import logs.proto.wireless.performance.mobile.MemoryMetric;
import logs.proto.wireless.performance.mobile.NetworkMetric;
import logs.proto.wireless.performance.mobile.SystemHealthProto;

/**
 * MetricTransmitter implementation based on Toast message notification.
 *
 * <p>This transmitter posts a toast notification per Metric record.
 */
@Singleton
public final class ToastMetricTransmitter implements MetricTransmitter {

  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private final Handler handler;
  private final Context context;

  @Inject
  public ToastMetricTransmitter(@ApplicationContext Context context) {
    this.context = context;
    // Bound to the main looper so send can be called from any thread; Android toasts need a thread
    // with a looper, and the main thread has one.
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void send(SystemHealthProto.SystemHealthMetric metric) {
    logger.atFine().log("process: %d, %s", Process.myPid(), metric);
    // Stays empty if no branch matches, and a toast holding only the fixed prefix from renderToast
    // is still shown.
    String perfKeys = "";
    // Timer has the lowest priority: any later matching kind overwrites this text.
    if (metric.getTimerMetric().hasDurationMs()) {
      perfKeys =
          String.format(
              "Timer metric of duration= %d is recorded for event: %s.",
              metric.getTimerMetric().getDurationMs(), getEventName(metric));
    }
    if (metric.hasMemoryUsageMetric()) {
      // Assigns rather than appends, dropping any timer text; the event, thread-count and process
      // pieces below are appended to this one.
      perfKeys =
          String.format(
              "Memory metric is recorded, dalvikPss= %d(kb) for ",
              metric
                  .getMemoryUsageMetric()
                  .getMemoryStats()
                  .getAndroidMemoryStats()
                  .getDalvikPssKb());
      // A known event code is shown by its numeric value; otherwise the event name stands in for
      // it.
      if (metric.getMemoryUsageMetric().getMemoryEventCode()
          != MemoryMetric.MemoryUsageMetric.MemoryEventCode.UNKNOWN) {
        perfKeys +=
            String.format(
                "MemoryEventCode: %s ",
                metric.getMemoryUsageMetric().getMemoryEventCode().getNumber());
      } else {
        perfKeys += String.format("event: %s ", getEventName(metric));
      }
      // When the thread count is absent the argument is null, and the format prints the word null
      // in its place.
      perfKeys +=
          String.format(
              "thread count: %d ",
              metric.getMemoryUsageMetric().getProcessStats().getAndroidProcessStats().hasThreadCount()
                  ? metric
                      .getMemoryUsageMetric()
                      .getProcessStats()
                      .getAndroidProcessStats()
                      .getThreadCount()
                  : null);
      if (metric.getMemoryUsageMetric().getProcessStats().getAndroidProcessStats().hasProcessName()) {
        String processName =
            metric.getMemoryUsageMetric().getProcessStats().getAndroidProcessStats().getProcessName();
        perfKeys += "process : " + processName;
      }
    }
    if (metric.hasCrashMetric()) {
      // A crash metric whose flag is false leaves the earlier text untouched.
      if (metric.getCrashMetric().getHasCrashed()) {
        perfKeys = "Crash event has been recorded";
      }
    }
    if (metric.hasPackageMetric()) {
      perfKeys = "Package metric: " + metric.getPackageMetric().toString();
    }
    // Sums request and response sizes over every event usage, but latency is not summed and keeps
    // the last event that carries it. For example, responses of 100 and 50 bytes with latencies 30
    // and 80 give 150 bytes downloaded and a latency of 80.
    if (metric.getNetworkUsageMetric().getNetworkEventUsageCount() != 0) {
      long networkUsageBytes = 0, networkUsageBytesUp = 0, latencyMs = 0;
      for (NetworkMetric.NetworkEventUsage eventUsage :
          metric.getNetworkUsageMetric().getNetworkEventUsageList()) {
        if (eventUsage.hasResponseSizeBytes()) {
          networkUsageBytes += eventUsage.getResponseSizeBytes();
        }
        if (eventUsage.hasRequestSizeBytes()) {
          networkUsageBytesUp += eventUsage.getRequestSizeBytes();
        }
        if (eventUsage.hasTimeToResponseDataFinishMs()) {
          latencyMs = eventUsage.getTimeToResponseDataFinishMs();
        }
      }
      perfKeys =
          String.format(
              "Network metric is recorded, total bytes downloaded: %d, total bytes"
                  + "uploaded: %d, latency: %s ms",
              networkUsageBytes, networkUsageBytesUp, latencyMs);
    }
    if (metric.hasJankMetric()) {
      // Without a janky frame count, an error line replaces the frame statistics.
      if (!metric.getJankMetric().hasJankyFrameCount()) {
        perfKeys =
            String.format(
                "Jank metric error: Number of janky frames is null for event: %s",
                getEventName(metric));
      } else {
        perfKeys =
            String.format(
                "Jank metric with total number of janky"
                    + " frames: %d, total number of rendered frames: %d, maximum frame render time:"
                    + " %d ms, and total recording time: %d ms recorded for event: %s.",
                metric.getJankMetric().getJankyFrameCount(),
                metric.getJankMetric().getRenderedFrameCount(),
                metric.getJankMetric().getMaxFrameRenderTimeMs(),
                metric.getJankMetric().getDurationMs(),
                getEventName(metric));
      }
    }
    if (metric.hasPrimesStats()) {
      // The Primes event is shown by its enum number, not its name.
      int event = metric.getPrimesStats().getPrimesEvent().getNumber();
      perfKeys = "PrimesStats event: " + event;
    }
    // Checked last, so a battery metric overrides every other kind present in the same record.
    if (metric.hasBatteryUsageMetric()) {
      long perfDuration = metric.getBatteryUsageMetric().getBatteryStatsDiff().getDurationMs();
      perfKeys = String.format("Battery metric for %d ms", perfDuration);
    }
    renderToast(perfKeys);
  }

  private static String getEventName(SystemHealthProto.SystemHealthMetric metric) {
    // Prefers the constant name and falls back to the custom name whether or not that one is set.
    return metric.hasConstantEventName()
        ? metric.getConstantEventName()
        : metric.getCustomEventName();
  }

  private void renderToast(final String message) {
    // Posting defers the toast to the main thread, so send returns before the toast is shown.
    handler.post(
        () ->
            Toast.makeText(context, "performance recorded for: " + message, Toast.LENGTH_LONG)
                .show());
  }
}

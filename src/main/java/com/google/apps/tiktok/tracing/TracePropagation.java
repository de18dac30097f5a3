package com.google.apps.tiktok.tracing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Camera;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.MessageQueue;
import android.util.Log;
import android.view.PixelCopy;
import android.view.animation.Animation;

import com.google.android.libraries.stitch.util.ThreadUtil;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.errorprone.annotations.CheckReturnValue;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;

/**
 * Propagates {@link Trace}s through {@link Intent}s, {@link Runnable}s, callbacks and listeners, so
 * that work run later is attached to the trace that was active when it was scheduled.
 */
@CheckReturnValue
public final class TracePropagation {
  /* package */ static final String INTENT_ID_KEY = "tracing_intent_id";
  private static final String TAG = "TracePropagation";

  /**
   * Casting to long before Math.abs keeps Integer.MIN_VALUE from staying negative. The base
   * therefore lies between 0 and 2^31 shifted left by 30, which is at most 2^61 and fits well
   * inside a long. For example, nextInt() of -3 gives 3 << 30 = 3221225472. Each process starts
   * from its own random base, so an id left in an intent from an earlier process is unlikely to
   * match a key here.
   */
  private static long nextIntentId = Math.abs((long) new Random().nextInt()) << 30;

  /* package */ static final Map<Long, Trace> ACTIVE_TRACES = new HashMap<>();

  private TracePropagation() {}

  /**
   * Propagates the current {@link Trace} context to the provided {@code intent}, so that when its
   * corresponding {@link Activity} finally is created, it can use the same trace context.
   */
  public static Timeout propagateTraceContext(
      Intent intent, TracingRestricted tracingRestricted) {
    // The token must be non-null; a null throws before any id is allocated.
    Preconditions.checkNotNull(tracingRestricted);
    Trace trace = Tracer.getOrCreateDebug();
    final long id;
    synchronized (ACTIVE_TRACES) {
      // nextIntentId is read and advanced only under this lock, so concurrent callers always get
      // distinct ids.
      id = nextIntentId++;
      ACTIVE_TRACES.put(id, trace);
    }
    // The map entry exists before the intent carries the id, so any receiver that sees the id can
    // find the trace until it is removed.
    intent.putExtra(INTENT_ID_KEY, id);
    // Callers own the returned handle and must close it. Otherwise the entry stays in
    // ACTIVE_TRACES until getPropagatedTrace removes it.
    return new Timeout(id);
  }

  /**
   * Returns a {@link Trace} that was propagated using {@link #propagateTraceContext(Intent,
   * TracingRestricted)}. If no {@link Trace} was propagated, then will return null.
   *
   * <p>Note: This is a one-time operation. The Trace will only return once from this operation.
   */
  @Nullable
  public static Trace getPropagatedTrace(Intent intent, TracingRestricted tracingRestricted) {
    Preconditions.checkNotNull(tracingRestricted);
    // hasExtra unparcels the intent's extras. If that throws BadParcelableException, the exception
    // is dropped and the method returns null, as if nothing was propagated.
    try {
      if (intent.hasExtra(INTENT_ID_KEY)) {
        // Ids are never negative, because the base is non-negative and only counts up. The -1
        // default therefore never matches a key, and remove returns null.
        long id = intent.getLongExtra(INTENT_ID_KEY, -1);
        synchronized (ACTIVE_TRACES) {
          // Removing rather than reading makes this one-shot: a second call with the same intent
          // returns null.
          return ACTIVE_TRACES.remove(id);
        }
      }
    } catch (BadParcelableException e) {
    }
    return null;
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Context#startActivity(Intent)}, but it
   * also propagates the active {@link Trace} when you do so. <b>Prefer this, over {@link
   * Context#startActivity(Intent)}</b>
   */
  public static void startActivity(Context context, Intent intent) {
    // The intent is copied so the tracing extra goes only on the copy and the caller's intent
    // stays as it was.
    Intent newIntent = new Intent(intent);
    // Closing the handle right after startActivity returns only schedules removal; the new
    // activity has 5000 ms to claim the trace.
    try (Timeout unused =
        propagateTraceContext(
            newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      context.startActivity(newIntent);
    }
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Context#startActivity(Intent, Bundle)},
   * but it also propagates the active {@link Trace} when you do so. <b>Prefer this, over {@link
   * Context#startActivity(Intent, Bundle)}</b>
   */
  public static void startActivity(
      Context context, Intent intent, @Nullable Bundle options) {
    Intent newIntent = new Intent(intent);
    try (Timeout unused =
        propagateTraceContext(
            newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      context.startActivity(newIntent, options);
    }
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Activity#startActivityForResult(Intent,
   * int)}, but it also propagates the active {@link Trace} when you do so. <b>Prefer this, over
   * {@link Activity#startActivityForResult(Intent, int)}</b>
   */
  public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
    Intent newIntent = new Intent(intent);
    try (Timeout unused =
        propagateTraceContext(
            newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      activity.startActivityForResult(newIntent, requestCode);
    }
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Activity#startActivityForResult(Intent,
   * int, Bundle)}, but it also propagates the active {@link Trace} when you do so. <b>Prefer this,
   * over {@link Activity#startActivityForResult(Intent, int, Bundle)}</b>
   */
  public static void startActivityForResult(
      Activity activity, Intent intent, int requestCode, @Nullable Bundle options) {
    Intent newIntent = new Intent(intent);
    try (Timeout unused =
        propagateTraceContext(
            newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      activity.startActivityForResult(newIntent, requestCode, options);
    }
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Context#startActivities(Intent[])}, but it
   * also propagates the active {@link Trace} when you do so. <b>Prefer this, over {@link
   * Context#startActivities(Intent[])}</b>
   */
  public static void startActivities(Context context, Intent[] intents) {
    // Only the last intent carries the trace.
    if (intents.length > 0) {
      // Only the last element is copied and written back. The caller's array is modified in place
      // and ends up holding the copy with the extra. With an empty array nothing is started and no
      // id is registered.
      Intent newIntent = new Intent(intents[intents.length - 1]);
      intents[intents.length - 1] = newIntent;
      try (Timeout unused =
          propagateTraceContext(
              newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
        context.startActivities(intents);
      }
    }
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Context#startActivities(Intent[], Bundle)}
   * , but it also propagates the active {@link Trace} when you do so. <b>Prefer this, over {@link
   * Context#startActivities(Intent[], Bundle)}</b>
   */
  public static void startActivities(Context context, Intent[] intents, @Nullable Bundle options) {
    // Only the last intent carries the trace.
    if (intents.length > 0) {
      Intent newIntent = new Intent(intents[intents.length - 1]);
      intents[intents.length - 1] = newIntent;
      try (Timeout unused =
          propagateTraceContext(
              newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
        context.startActivities(intents, options);
      }
    }
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Context#startService(Intent)}, but it also
   * propagates the active {@link Trace} when you do so. <b>Prefer this, over {@link
   * Context#startService(Intent)}</b>
   */
  public static ComponentName startService(Context context, Intent intent) {
    ComponentName ret = null;
    Timeout trace = null;
    Intent newIntent = new Intent(intent);
    try {
      try (Timeout unused =
          propagateTraceContext(
              newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
        // Kept so the finally below can reach the handle, since the resource variable is out of
        // scope there. If startService throws, ret stays null and the trace is removed before the
        // exception propagates.
        trace = unused;
        ret = context.startService(newIntent);
      }
    } finally {
      // A service outside this package never picks up the trace, so drop it right away.
      if (ret == null || !context.getPackageName().equals(ret.getPackageName())) {
        // The inner close has already scheduled the delayed removal. When that fires later, the id
        // is gone and it does nothing.
        trace.removeFromActive();
      }
    }
    return ret;
  }

  /**
   * OVERRIDE: Calling this is the same as calling {@link Context#bindService(Intent,
   * ServiceConnection, int)}, but it also propagates the active {@link Trace} when you do so. <b>
   * Prefer this, over {@link Context#bindService(Intent, ServiceConnection, int)}</b>
   */
  @CheckReturnValue
  public static boolean bindService(
      Context context, Intent intent, ServiceConnection conn, int flags) {
    boolean ret = false;
    Timeout trace = null;
    Intent newIntent = new Intent(intent);
    try {
      try (Timeout unused =
          propagateTraceContext(
              newIntent, TracingRestricted.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
        trace = unused;
        ret = context.bindService(newIntent, conn, flags);
      }
    } finally {
      // A false return means no service will be bound to read the extra, so the entry is removed
      // now rather than after the delay.
      if (!ret) {
        trace.removeFromActive();
      }
    }
    return ret;
  }

  /** Propagates the provided {@link Trace} when the provided {@link Runnable} runs. */
  @CheckReturnValue
  /* package */ static Runnable propagate(Trace trace, Runnable runnable) {
    return new Runnable() {
      @Override
      public void run() {
        // Tracer.set returns the trace it replaced. That trace is restored in finally, so the
        // thread's previous trace comes back even when the wrapped code throws. Every decorator in
        // this class follows the same pattern.
        Trace before = Tracer.set(trace);
        try {
          runnable.run();
        } finally {
          Tracer.set(before);
        }
      }

      @Override
      public String toString() {
        String asString = String.valueOf(runnable);
        // 14 is the length of "propagating=[" (13) plus "]" (1), so the builder is sized to the
        // exact output.
        return new StringBuilder(14 + String.valueOf(asString).length())
            .append("propagating=[")
            .append(asString)
            .append("]")
            .toString();
      }
    };
  }

  @CheckReturnValue
  /* package */ static Camera.PictureCallback propagate(
      Trace trace, Camera.PictureCallback callback) {
    return (jpegData, camera) -> {
      Trace before = Tracer.set(trace);
      try {
        callback.onPictureTaken(jpegData, camera);
      } finally {
        Tracer.set(before);
      }
    };
  }

  /**
   * Propagates the provided {@link Trace} when the provided {@link FutureCallback} is called.
   * Unlike {@link #propagateFutureCallback(FutureCallback)}, this implementation uses the given
   * {@link Trace} instance.
   */
  @CheckReturnValue
  /* package */ static <T> FutureCallback<T> propagate(
      final Trace trace, final FutureCallback<T> callback) {
    // Both callbacks run under the same trace, so the callback sees the trace chosen at wrap time
    // whether the future succeeds or fails.
    return new FutureCallback<T>() {
      @Override
      public void onSuccess(@Nullable T input) {
        Trace before = Tracer.set(trace);
        try {
          callback.onSuccess(input);
        } finally {
          Tracer.set(before);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        Trace before = Tracer.set(trace);
        try {
          callback.onFailure(throwable);
        } finally {
          Tracer.set(before);
        }
      }
    };
  }

  /**
   * Propagates the current {@link Trace} when the provided {@link
   * android.view.PixelCopy.OnPixelCopyFinishedListener} is called. Note that this method reuses a
   * {@link Trace} at the time this method was called.
   */
  @CheckReturnValue
  public static PixelCopy.OnPixelCopyFinishedListener propagate(
      final PixelCopy.OnPixelCopyFinishedListener onPixelCopyFinishedListener) {
    // Captured once when the listener is wrapped; every later callback runs under this same trace.
    final Trace trace = Tracer.getOrCreateDebug();
    return result -> {
      Trace from = Tracer.set(trace);
      try {
        onPixelCopyFinishedListener.onPixelCopyFinished(result);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link Runnable} that propagates the current trace context when it is
   * executed.
   */
  @CheckReturnValue
  public static Runnable propagateRunnable(Runnable runnable) {
    // The trace is captured here, when the runnable is wrapped, not when it later runs. The
    // propagate* decorators below do the same.
    return propagate(Tracer.getOrCreateDebug(), runnable);
  }

  /**
   * Returns a decorator for {@link Supplier} that propagates the current trace context when it is
   * accessed.
   */
  @CheckReturnValue
  public static <T> Supplier<T> propagateSupplier(final Supplier<T> supplier) {
    final Trace trace = Tracer.getOrCreateDebug();
    return () -> {
      Trace from = Tracer.set(trace);
      try {
        return supplier.get();
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link Camera.PictureCallback} that propagates the current trace context
   * when it is executed.
   */
  @CheckReturnValue
  public static Camera.PictureCallback propagatePictureCallback(
      final Camera.PictureCallback callback) {
    return propagate(Tracer.getOrCreateDebug(), callback);
  }

  /**
   * Returns a decorator for {@link FutureCallback} that propagates the current trace context when it
   * is executed.
   */
  @CheckReturnValue
  public static <T> FutureCallback<T> propagateFutureCallback(final FutureCallback<T> callback) {
    return propagate(Tracer.getOrCreateDebug(), callback);
  }

  /**
   * Returns a decorator for {@link Callable} that propagates the current trace context when it is
   * executed.
   */
  @CheckReturnValue
  public static <V> Callable<V> propagateCallable(final Callable<V> callable) {
    final Trace trace = Tracer.getOrCreateDebug();
    return new Callable<V>() {
      @Override
      public V call() throws Exception {
        Trace from = Tracer.set(trace);
        try {
          return callable.call();
        } finally {
          Tracer.set(from);
        }
      }

      @Override
      public String toString() {
        String asString = String.valueOf(callable);
        return new StringBuilder(14 + String.valueOf(asString).length())
            .append("propagating=[")
            .append(asString)
            .append("]")
            .toString();
      }
    };
  }

  /**
   * Returns a decorator for {@link android.os.MessageQueue.IdleHandler} that propagates the current
   * trace context when it is executed.
   */
  @CheckReturnValue
  public static MessageQueue.IdleHandler propagateIdleHandler(
      final MessageQueue.IdleHandler idleHandler) {
    final Trace trace = Tracer.getOrCreateDebug();
    return () -> {
      Trace from = Tracer.set(trace);
      try {
        return idleHandler.queueIdle();
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.ClosingCallable} that propagates the current trace
   * context when it is executed.
   */
  public static <T> ClosingFuture.ClosingCallable<T> propagateClosingCallable(
      final ClosingFuture.ClosingCallable<T> closingCallable) {
    final Trace trace = Tracer.getOrCreateDebug();
    return closer -> {
      Trace from = Tracer.set(trace);
      try {
        return closingCallable.call(closer);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.AsyncClosingCallable} that propagates the current
   * trace context when it is executed.
   */
  public static <T> ClosingFuture.AsyncClosingCallable<T> propagateAsyncClosingCallable(
      final ClosingFuture.AsyncClosingCallable<T> asyncClosingCallable) {
    final Trace trace = Tracer.getOrCreateDebug();
    return closer -> {
      Trace from = Tracer.set(trace);
      try {
        return asyncClosingCallable.call(closer);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.ClosingFunction} that propagates the current trace
   * context when it is executed.
   */
  public static <I, O> ClosingFuture.ClosingFunction<I, O> propagateClosingFunction(
      final ClosingFuture.ClosingFunction<I, O> closingFunction) {
    final Trace trace = Tracer.getOrCreateDebug();
    return (closer, input) -> {
      Trace from = Tracer.set(trace);
      try {
        return closingFunction.apply(closer, input);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.AsyncClosingFunction} that propagates the current
   * trace context when it is executed.
   */
  public static <I, O> ClosingFuture.AsyncClosingFunction<I, O> propagateAsyncClosingFunction(
      final ClosingFuture.AsyncClosingFunction<I, O> asyncClosingFunction) {
    final Trace trace = Tracer.getOrCreateDebug();
    return (closer, input) -> {
      Trace from = Tracer.set(trace);
      try {
        return asyncClosingFunction.apply(closer, input);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.ValueAndCloserConsumer} that propagates the
   * current trace context when it is executed.
   */
  public static <T> ClosingFuture.ValueAndCloserConsumer<T> propagateValueAndCloserConsumer(
      final ClosingFuture.ValueAndCloserConsumer<T> valueAndCloserConsumer) {
    final Trace trace = Tracer.getOrCreateDebug();
    return valueAndCloser -> {
      Trace from = Tracer.set(trace);
      try {
        valueAndCloserConsumer.accept(valueAndCloser);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link Closeable} that propagates the current trace context when it is
   * executed.
   */
  public static Closeable propagateCloseable(final Closeable closeable) {
    final Trace trace = Tracer.getOrCreateDebug();
    return () -> {
      Trace from = Tracer.set(trace);
      try {
        closeable.close();
      } finally {
        Tracer.set(from);
      }
    };
  }

  public static void checkTrace(Intent intent) {
    // Only the presence of the extra is checked, not whether its id is still in ACTIVE_TRACES.
    // With the flag off this method does nothing.
    if (StartActivityTraceCheckingFlag.isEnabled() && !intent.hasExtra(INTENT_ID_KEY)) {
      // No trace was propagated.
      IllegalStateException error =
          new IllegalStateException(
              "Was supposed to propagate trace for startActivity - did you forget to"
                  + " propagate it? See"
                  + " http://docs.example/tiktok-conformance-violations/TRACE_PROPAGATION_FOR_START_ACTIVITY"
                  + " for more details.");
      // logOnFailure decides between logging the error and throwing it to the caller.
      if (!StartActivityTraceCheckingFlag.logOnFailure()) {
        throw error;
      } else {
        Log.e(TAG, "Unpropagated Trace for startActivity", error);
      }
    }
  }

  /** Handle for a trace propagated through an {@link Intent}; closing it releases the trace. */
  public static final class Timeout implements Closeable {
    private final long startedId;

    /**
     * Only propagateTraceContext creates handles, so every startedId was once a key in
     * ACTIVE_TRACES.
     */
    private Timeout(long startedId) {
      this.startedId = startedId;
    }

    /* package */ void removeFromActive() {
      // Removing an id that is already gone is a no-op. This can therefore run more than once for
      // the same handle, as happens in startService and bindService.
      synchronized (ACTIVE_TRACES) {
        ACTIVE_TRACES.remove(startedId);
      }
    }

    /** Removes the propagated trace from the active traces after 5 seconds, on the UI thread. */
    @Override
    public void close() {
      // Removal is delayed because the started component reads the trace later through
      // getPropagatedTrace. An entry still present after 5000 ms is dropped, so unread ids don't
      // stay in the map. If the receiver already removed it, the delayed removal does nothing.
      ThreadUtil.postDelayedOnUiThread(this::removeFromActive, 5_000);
    }
  }

  /**
   * Returns a decorator for {@link Animation.AnimationListener} that propagates the current trace
   * context when it is executed.
   */
  @CheckReturnValue
  public static Animation.AnimationListener propagateAnimationListener(
      Animation.AnimationListener animationListener) {
    Trace trace = Tracer.getOrCreateDebug();
    return new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        Trace from = Tracer.set(trace);
        try {
          animationListener.onAnimationEnd(animation);
        } finally {
          Tracer.set(from);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        Trace from = Tracer.set(trace);
        try {
          animationListener.onAnimationRepeat(animation);
        } finally {
          Tracer.set(from);
        }
      }

      @Override
      public void onAnimationStart(Animation animation) {
        Trace from = Tracer.set(trace);
        try {
          animationListener.onAnimationStart(animation);
        } finally {
          Tracer.set(from);
        }
      }
    };
  }

  /**
   * Returns a decorator for {@link AnimatorListenerAdapter} that propagates the current trace
   * context when it is executed.
   */
  @CheckReturnValue
  public static PropagatedAnimatorListenerAdapter propagateAnimatorListenerAdapter(
      AnimatorListenerAdapter animatorListener) {
    return new PropagatedAnimatorListenerAdapter(animatorListener);
  }

  /**
   * Creates an {@link AsyncCallable} that submits a {@link Callable} to a {@link
   * ListeningExecutorService}, in a way that propagates a {@link Trace}.
   */
  @CheckReturnValue
  public static <V> AsyncCallable<V> propagatingAsyncCallable(
      final Callable<V> callable, final ListeningExecutorService executorService) {
    // propagateCallable runs inside the lambda, so the trace is captured each time the returned
    // AsyncCallable is called, not when this method is called.
    return () -> executorService.submit(propagateCallable(callable));
  }

  /**
   * Returns a decorator for {@link AsyncCallable} that propagates the current trace context when it
   * is executed.
   */
  @CheckReturnValue
  public static <V> AsyncCallable<V> propagateAsyncCallable(final AsyncCallable<V> asyncCallable) {
    // A null argument fails here, at wrap time, rather than when the decorator is called.
    Preconditions.checkNotNull(asyncCallable);
    final Trace trace = Tracer.getOrCreateDebug();
    return new AsyncCallable<V>() {
      @Override
      public ListenableFuture<V> call() throws Exception {
        Trace from = Tracer.set(trace);
        try {
          return asyncCallable.call();
        } finally {
          Tracer.set(from);
        }
      }

      @Override
      public String toString() {
        String asString = String.valueOf(asyncCallable);
        return new StringBuilder(14 + String.valueOf(asString).length())
            .append("propagating=[")
            .append(asString)
            .append("]")
            .toString();
      }
    };
  }

  /**
   * Returns a decorator for {@link Function} that propagates the current trace context when it is
   * executed.
   */
  @CheckReturnValue
  public static <I, O> Function<I, O> propagateFunction(final Function<I, O> function) {
    final Trace trace = Tracer.getOrCreateDebug();
    return new Function<I, O>() {
      @Override
      public O apply(I input) {
        Trace from = Tracer.set(trace);
        try {
          return function.apply(input);
        } finally {
          Tracer.set(from);
        }
      }

      @Override
      public String toString() {
        String asString = String.valueOf(function);
        return new StringBuilder(14 + String.valueOf(asString).length())
            .append("propagating=[")
            .append(asString)
            .append("]")
            .toString();
      }
    };
  }

  /**
   * Returns a decorator for {@link AsyncFunction} that propagates the current trace context when it
   * is executed.
   */
  @CheckReturnValue
  public static <I, O> AsyncFunction<I, O> propagateAsyncFunction(
      final AsyncFunction<I, O> function) {
    final Trace trace = Tracer.getOrCreateDebug();
    return new AsyncFunction<I, O>() {
      @Override
      public ListenableFuture<O> apply(I input) throws Exception {
        Trace from = Tracer.set(trace);
        try {
          return function.apply(input);
        } finally {
          Tracer.set(from);
        }
      }

      @Override
      public String toString() {
        String asString = String.valueOf(function);
        return new StringBuilder(14 + String.valueOf(asString).length())
            .append("propagating=[")
            .append(asString)
            .append("]")
            .toString();
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.Combiner.CombiningCallable} that propagates the
   * current trace context when it is executed.
   */
  public static <V> ClosingFuture.Combiner.CombiningCallable<V> propagateCombiningCallable(
      ClosingFuture.Combiner.CombiningCallable<V> combiningCallable) {
    final Trace trace = Tracer.getOrCreateDebug();
    return (closer, peeker) -> {
      Trace from = Tracer.set(trace);
      try {
        return combiningCallable.call(closer, peeker);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * Returns a decorator for {@link ClosingFuture.Combiner.AsyncCombiningCallable} that propagates
   * the current trace context when it is executed.
   */
  public static <V>
      ClosingFuture.Combiner.AsyncCombiningCallable<V> propagateAsyncCombiningCallable(
          ClosingFuture.Combiner.AsyncCombiningCallable<V> asyncCombiningCallable) {
    final Trace trace = Tracer.getOrCreateDebug();
    return (closer, peeker) -> {
      Trace from = Tracer.set(trace);
      try {
        return asyncCombiningCallable.call(closer, peeker);
      } finally {
        Tracer.set(from);
      }
    };
  }

  /**
   * An {@link AnimatorListenerAdapter} decorator that runs the wrapped adapter's callbacks under
   * the trace captured at construction or at the last {@link #repropagateTrace()}.
   */
  public static final class PropagatedAnimatorListenerAdapter extends AnimatorListenerAdapter {

    private final AnimatorListenerAdapter animatorListener;
    /**
     * Not final because repropagateTrace replaces it; each callback uses whatever value the field
     * holds when it fires.
     */
    private Trace trace;

    private PropagatedAnimatorListenerAdapter(AnimatorListenerAdapter animatorListener) {
      this.animatorListener = animatorListener;
      this.trace = Tracer.getOrCreateDebug();
    }

    /** Replaces the propagated trace with the current one. */
    public void repropagateTrace() {
      // Affects only callbacks that fire after this call.
      trace = Tracer.getOrCreateDebug();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
      Trace from = Tracer.set(trace);
      try {
        animatorListener.onAnimationCancel(animator);
      } finally {
        Tracer.set(from);
      }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      Trace from = Tracer.set(trace);
      try {
        animatorListener.onAnimationEnd(animator);
      } finally {
        Tracer.set(from);
      }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
      Trace from = Tracer.set(trace);
      try {
        animatorListener.onAnimationRepeat(animator);
      } finally {
        Tracer.set(from);
      }
    }

    @Override
    public void onAnimationStart(Animator animator) {
      Trace from = Tracer.set(trace);
      try {
        animatorListener.onAnimationStart(animator);
      } finally {
        Tracer.set(from);
      }
    }

    @Override
    public void onAnimationPause(Animator animation) {
      Trace from = Tracer.set(trace);
      try {
        animatorListener.onAnimationPause(animation);
      } finally {
        Tracer.set(from);
      }
    }

    @Override
    public void onAnimationResume(Animator animation) {
      Trace from = Tracer.set(trace);
      try {
        animatorListener.onAnimationResume(animation);
      } finally {
        Tracer.set(from);
      }
    }
  }
}

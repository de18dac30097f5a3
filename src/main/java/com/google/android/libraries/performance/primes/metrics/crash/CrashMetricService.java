package com.google.android.libraries.performance.primes.metrics.crash;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.DoNotMock;
import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Access to the crash features of Primes: setting the exception handler and sending manual
 * signals.
 */
@DoNotMock
public abstract class CrashMetricService {

  /**
   * The package-private constructor means only classes in this package can subclass the service.
   */
  CrashMetricService() {}

  /** Sends a custom launched event. */
  public abstract ListenableFuture<Void> sendCustomLaunchedEvent();

  /** Installs the Primes exception handler as the default uncaught exception handler. */
  public abstract void setPrimesExceptionHandlerAsDefaultHandler();

  /**
   * Wraps the given {@link UncaughtExceptionHandler} with the Primes exception handler.
   *
   * @deprecated See {@link #setPrimesExceptionHandlerAsDefaultHandler}.
   */
  @Deprecated
  public abstract UncaughtExceptionHandler wrapUncaughtExceptionHandlerWithPrimesHandler(
      UncaughtExceptionHandler parent);
}

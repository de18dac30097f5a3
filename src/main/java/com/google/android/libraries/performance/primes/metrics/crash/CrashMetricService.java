package com.google.android.libraries.performance.primes.metrics.crash;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.DoNotMock;
import com.google.protos.logs.proto.wireless.performance.mobile.NativeCrashInfo;
import java.lang.Thread.UncaughtExceptionHandler;

import javax.annotation.Nullable;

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

  /**
   * Package-private, so only code in this package can report native crashes; implementations must
   * accept a null crash info.
   */
  abstract void reportNativeCrash(@Nullable NativeCrashInfo nativeCrashInfo);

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

/*
 * Registers this library's config package with the Phenotype client and sends app-specific
 * properties to it, returning futures for both. Each public method first looks up a
 * PhenotypeContext from the Android context; without one it returns an already-completed void
 * future, so callers can chain on the result unconditionally. Otherwise the call goes to the
 * Phenotype client, keyed by the config package name from PrimesAndroid.
 */
package googledata.experiments.mobile.primes_android;

import android.content.Context;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/** Registers Primes Android in the Phenotype Syncer. */
public final class PrimesAndroidPhenotypeClient {

  /**
   * The sync request may be null, and the fixed log source list is sent along with the caller's
   * version.
   */
  public static ListenableFuture<Void> register(
      Context context, int version, @Nullable byte[] serializedSyncRequest) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    // A missing Phenotype context counts as success here, not as an error.
    if (phenotypeContext == null) {
      return Futures.immediateVoidFuture();
    }

    return phenotypeContext
        .getPhenotypeClient()
        .register(
            PrimesAndroid.getConfigPackageName(context),
            version,
            getLogSources(),
            serializedSyncRequest);
  }

  public static ListenableFuture<Void> setAppSpecificProperties(
      Context context, byte[] serializedPropertySet) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    if (phenotypeContext == null) {
      return Futures.immediateVoidFuture();
    }

    return phenotypeContext
        .getPhenotypeClient()
        .setAppSpecificProperties(
            PrimesAndroid.getConfigPackageName(context), serializedPropertySet);
  }

  /**
   * Builds a fresh array on each call, holding just the one log source name.
   */
  private static String[] getLogSources() {
    List<String> logSourceNames = new ArrayList<>();

    logSourceNames.add("ClientLoggingProd");

    return logSourceNames.toArray(new String[logSourceNames.size()]);
  }

  private PrimesAndroidPhenotypeClient() {}
}

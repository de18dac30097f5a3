/*
 * Registers the collection basis verifier's config package with the phenotype client and sets its
 * app-specific properties. Both methods look up a PhenotypeContext from the given Context and take
 * the package name from GmscoreCollectionBasisVerifier.getConfigPackageName. If the lookup gives
 * null, they return an already-completed future and call nothing; otherwise the phenotype client's
 * future is returned as is.
 */
package googledata.experiments.mobile.gmscore.collection_basis_verifier;

import android.content.Context;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class GmscoreCollectionBasisVerifierPhenotypeClient {

  /**
   * The list is never filled, so this always yields an empty array; register sends no log source
   * names.
   */
  private static String[] getLogSources() {
    final List<String> logSourceNames = new ArrayList<>();
    return logSourceNames
        .toArray(new String[logSourceNames.size()]);
  }

  public static ListenableFuture<Void> register(Context context, int version,
      @Nullable byte[] extraSyncData) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    // A null PhenotypeContext leaves no client to register with, so callers get a finished future
    // instead of an error.
    if (phenotypeContext == null) {
      return Futures.immediateVoidFuture();
    }
    return phenotypeContext.getPhenotypeClient().register(
        GmscoreCollectionBasisVerifier.getConfigPackageName(context), version, getLogSources(),
        extraSyncData);
  }

  public static ListenableFuture<Void> setAppSpecificProperties(Context context,
      byte[] appSpecificProperties) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    // Mirrors the check in register: with no context the properties are silently not set.
    if (phenotypeContext == null) {
      return Futures.immediateVoidFuture();
    }
    return phenotypeContext.getPhenotypeClient().setAppSpecificProperties(
        GmscoreCollectionBasisVerifier.getConfigPackageName(context), appSpecificProperties);
  }

  private GmscoreCollectionBasisVerifierPhenotypeClient() {}

}

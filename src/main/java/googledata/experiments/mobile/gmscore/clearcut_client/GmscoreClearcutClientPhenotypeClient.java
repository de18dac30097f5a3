/*
 * Registers the clearcut client's config package with the phenotype client and sets its
 * app-specific properties. Each call first looks up a PhenotypeContext from the given Context and
 * resolves the package name through GmscoreClearcutClient. When no PhenotypeContext is found, both
 * methods return an already-completed future and make no call; otherwise they return the phenotype
 * client's own future.
 */
package googledata.experiments.mobile.gmscore.clearcut_client;

import android.content.Context;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class GmscoreClearcutClientPhenotypeClient {

  /**
   * Builds the array from a list that nothing fills, so register always passes a zero-length array
   * of log sources.
   */
  private static String[] getLogSources() {
    final List<String> logSourceNames = new ArrayList<>();
    return logSourceNames
        .toArray(new String[logSourceNames.size()]);
  }

  public static ListenableFuture<Void> register(Context context, int version,
      @Nullable byte[] extraSyncData) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    // Without a PhenotypeContext there is no client to call, so success is reported at once and
    // nothing is registered.
    if (phenotypeContext == null) {
      return Futures.immediateVoidFuture();
    }
    return phenotypeContext.getPhenotypeClient().register(
        GmscoreClearcutClient.getConfigPackageName(context), version, getLogSources(),
        extraSyncData);
  }

  public static ListenableFuture<Void> setAppSpecificProperties(Context context,
      byte[] appSpecificProperties) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    // Same early exit as register: a missing context yields a completed future, and the properties
    // are never sent.
    if (phenotypeContext == null) {
      return Futures.immediateVoidFuture();
    }
    return phenotypeContext.getPhenotypeClient().setAppSpecificProperties(
        GmscoreClearcutClient.getConfigPackageName(context), appSpecificProperties);
  }

  private GmscoreClearcutClientPhenotypeClient() {}

}

/*
 * Starts experiment updates for the collection basis verifier's config package. Each method
 * resolves the package name from the context and hands it to SlowFirstFlagReadAfterInstallUpdater.
 * One method calls the plain update and the other the from-server variant, and each returns the
 * updater's future.
 */
package googledata.experiments.mobile.gmscore.collection_basis_verifier;

import android.content.Context;

import com.google.android.libraries.phenotype.client.stable.SlowFirstFlagReadAfterInstallUpdater;
import com.google.common.util.concurrent.ListenableFuture;

public final class GmscoreCollectionBasisVerifierSlowFirstFlagReadAfterInstallUpdater {
  public static ListenableFuture<Void> updateExperimentsForConfigPackage(Context context) {
    return SlowFirstFlagReadAfterInstallUpdater.updateExperimentsForConfigPackage(context,
        GmscoreCollectionBasisVerifier.getConfigPackageName(context));
  }

  public static ListenableFuture<Void> updateExperimentsForConfigPackageFromServer(Context context) {
    return SlowFirstFlagReadAfterInstallUpdater.updateExperimentsForConfigPackageFromServer(context,
        GmscoreCollectionBasisVerifier.getConfigPackageName(context));
  }


  private GmscoreCollectionBasisVerifierSlowFirstFlagReadAfterInstallUpdater() {}

}

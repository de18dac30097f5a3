package com.google.android.libraries.phenotype.client.stable;

import android.content.Context;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Makes sure that a snapshot is stored for a config package so that later flag reads can use it.
 *
 * <p>For example:
 *
 * <pre>
 * ListenableFuture<Void> runSlowFlagRead =
 *       SlowFirstFlagReadAfterInstallUpdater.updateExperimentsForConfigPackage(context, PKG);
 * Futures.addCallback(
 *   runSlowFlagRead, new FutureCallback...);
 * </pre>
 *
 * <p>{@link SlowFirstFlagReadAfterInstallUpdater} interacts with SnapshotHandler in the following
 * manner: 1. A snapshot is stored. Do nothing. 2. A snapshot is not stored. Fetch the latest
 * snapshot, either locally or from the server, and store it.
 */
public class SlowFirstFlagReadAfterInstallUpdater {
  /** Attempts to update the snapshot for the default account. */
  public static ListenableFuture<Void> updateExperimentsForConfigPackage(
      Context context, String packageName) {
    return updateExperimentsForConfigPackage(context, packageName, "");
  }

  /** Attempts to update the snapshot for the supplied account. */
  public static ListenableFuture<Void> updateExperimentsForConfigPackage(
      Context context, String packageName, PhenotypeAccount account) {
    // A null account throws here, on the calling thread, instead of failing the returned future.
    Preconditions.checkNotNull(account);
    return updateExperimentsForConfigPackage(context, packageName, account.name);
  }

  /**
   * Both public overloads end up here. The check for a registered package and the early return for
   * an existing snapshot match the server variant below.
   */
  private static ListenableFuture<Void> updateExperimentsForConfigPackage(
      Context context, String packageName, String accountName) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    PackageInfo pkg =
        PackageInfo.getRegisteredPackages(phenotypeContext.getContext()).get(packageName);
    // An unregistered package is reported through a failed future, not a thrown exception.
    if (pkg == null) {
      // Packages without declarative registration fail the returned future.
      return Futures.immediateFailedFuture(
          new IllegalStateException(
              "Config package"
                  + packageName
                  + "does not use declarative registration. "
                  + "See go/phenotype-android-integration#phenotype for more information."));
    }
    boolean isDirectBootAware = pkg.isDirectBootAware();
    SnapshotHandler snapshotHandler =
        new SnapshotHandler(phenotypeContext, packageName, accountName, isDirectBootAware);

    SnapshotProto.Snapshot snapshot = snapshotHandler.getStoredSnapshot();
    // Any stored snapshot that differs from the default instance counts as present, even an old
    // one, so nothing is fetched. A stored snapshot that equals the default instance is treated as
    // missing and is fetched again.
    if (!SnapshotProto.Snapshot.getDefaultInstance().equals(snapshot)) {
      // If we have a snapshot, do nothing.
      return Futures.immediateVoidFuture();
    }
    // Store the latest snapshot.
    ListenableFuture<SnapshotProto.Snapshot> future = snapshotHandler.getLatestSnapshot(accountName);
    // If the fetch fails, that failure reaches the returned future and the stored snapshot is left
    // unchanged. The write runs on the Phenotype executor only after the fetch completes.
    return FluentFuture.from(future)
        .transformAsync(snapshotHandler::updateStoredSnapshot, phenotypeContext.getExecutor());
  }

  /**
   * Fetches the latest configurations to update the corresponding snapshot for the supplied
   * packageName and for the default account. If a snapshot already exists, the future will
   * immediately resolve.
   */
  public static ListenableFuture<Void> updateExperimentsForConfigPackageFromServer(
      Context context, String packageName) {
    return updateExperimentsForConfigPackageFromServer(context, packageName, "");
  }

  /**
   * Fetches the latest configurations to update the corresponding snapshot for the supplied
   * packageName and account. If a snapshot already exists, the future will immediately resolve.
   */
  public static ListenableFuture<Void> updateExperimentsForConfigPackageFromServer(
      Context context, String packageName, PhenotypeAccount account) {
    // A null account throws here, on the calling thread, instead of failing the returned future.
    Preconditions.checkNotNull(account);
    return updateExperimentsForConfigPackageFromServer(context, packageName, account.name);
  }

  private static ListenableFuture<Void> updateExperimentsForConfigPackageFromServer(
      Context context, String packageName, String accountName) {
    PhenotypeContext phenotypeContext = PhenotypeContext.getPhenotypeContextFrom(context);
    PackageInfo pkg =
        PackageInfo.getRegisteredPackages(phenotypeContext.getContext()).get(packageName);
    if (pkg == null) {
      // Packages without declarative registration fail the returned future.
      return Futures.immediateFailedFuture(
          new IllegalStateException(
              "Config package"
                  + packageName
                  + "does not use declarative registration. "
                  + "See go/phenotype-android-integration#phenotype for more information."));
    }
    boolean isDirectBootAware = pkg.isDirectBootAware();
    SnapshotHandler snapshotHandler =
        new SnapshotHandler(phenotypeContext, packageName, accountName, isDirectBootAware);

    SnapshotProto.Snapshot snapshot = snapshotHandler.getStoredSnapshot();
    if (!SnapshotProto.Snapshot.getDefaultInstance().equals(snapshot)) {
      // If we have a snapshot, do nothing.
      return Futures.immediateVoidFuture();
    }

    // Unlike the method above, this always syncs through the Phenotype client instead of
    // getLatestSnapshot. The returned configurations are converted to a snapshot before they are
    // stored.
    return FluentFuture.from(
            phenotypeContext
                .getPhenotypeClient()
                .syncForDeclarativeRegistration(packageName, accountName))
        .transformAsync(
            (configs) ->
                snapshotHandler.updateStoredSnapshot(
                    SnapshotHandler.configurationToSnapshot(configs)),
            phenotypeContext.getExecutor());
  }

  /**
   * Only static methods are used, so no instances are created.
   */
  private SlowFirstFlagReadAfterInstallUpdater() {}
}

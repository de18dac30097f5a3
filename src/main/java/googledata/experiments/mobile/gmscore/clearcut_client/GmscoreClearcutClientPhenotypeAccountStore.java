/*
 * Stores a phenotype account for the clearcut client's config package. It resolves the package
 * name from the context through GmscoreClearcutClient and passes the call on to
 * PhenotypeAccountStore, returning that store's future unchanged.
 */
package googledata.experiments.mobile.gmscore.clearcut_client;

import android.content.Context;

import com.google.android.libraries.phenotype.client.stable.PhenotypeAccount;
import com.google.android.libraries.phenotype.client.stable.PhenotypeAccountStore;
import com.google.common.util.concurrent.ListenableFuture;

public final class GmscoreClearcutClientPhenotypeAccountStore {
  public static ListenableFuture<Void> setAccount(Context context, PhenotypeAccount account) {
    return PhenotypeAccountStore.setAccount(context,
        GmscoreClearcutClient.getConfigPackageName(context), account);
  }


  private GmscoreClearcutClientPhenotypeAccountStore() {}

}

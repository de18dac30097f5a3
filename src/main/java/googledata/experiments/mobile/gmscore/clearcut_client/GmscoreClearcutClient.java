/*
 * Holds the config package name and a single string flag for the clearcut client, both built from
 * one package-name constant. The static initializer creates the flag through a factory set to
 * auto-subpackage. getServerToken reads that flag, and getConfigPackageName derives a per-context
 * package name from the same constant.
 */
package googledata.experiments.mobile.gmscore.clearcut_client;

import android.content.Context;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory;

public final class GmscoreClearcutClient {
  private static final String staticConfigPackageName = "com.google.android.gms.clearcut_client";
  private static final ProcessStablePhenotypeFlag<String> serverTokenFlag;
  public static String getServerToken() {
    return serverTokenFlag.get();
  }
  public static String getConfigPackageName(Context context) {
    return PhenotypeConstants.getSubpackagedName(context, staticConfigPackageName);
  }

  private GmscoreClearcutClient() {}

  static {
    // Runs once at class load, so serverTokenFlag is assigned before any call to getServerToken
    // can read it; the second createFlag argument is the flag's default.
    ProcessStablePhenotypeFlagFactory factory = new ProcessStablePhenotypeFlagFactory(
        staticConfigPackageName)
        .autoSubpackage();
    serverTokenFlag = factory
        .createFlag("__phenotype_server_token", "");
  }
}

/*
 * Supplies the Firebase feature rollout v1 flag. A shared static PhenotypeFlag is read on every
 * call to enable, while compiled returns the constant true.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class FirebaseFeatureRolloutV1FlagsImpl implements FirebaseFeatureRolloutV1Flags {
  /**
   * Built from the measurement package's content provider URI, with default value true. Unlike the
   * other flags in this package, this builder chain does not call skipGservices.
   */
  public static final PhenotypeFlag<Boolean> enable = new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.measurement")).disableBypassPhenotypeForDebug().createFlagRestricted("measurement.client.firebase_feature_rollout.v1.enable", true);

  @Inject
  public FirebaseFeatureRolloutV1FlagsImpl() {
  }

  @Override
  public boolean compiled() {
    return true;
  }

  @Override
  public boolean enable() {
    return enable.get();
  }
}

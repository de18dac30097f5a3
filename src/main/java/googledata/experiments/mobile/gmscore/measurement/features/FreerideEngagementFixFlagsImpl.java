/*
 * Reads one boolean rollout flag keyed under the measurement package, with true as its default,
 * and offers it through an injectable implementation whose compiled() is fixed at true.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class FreerideEngagementFixFlagsImpl implements FreerideEngagementFixFlags {
  /**
   * The flag is static and shared by all instances, and the Factory chain configures its source
   * before createFlagRestricted builds it.
   */
  public static final PhenotypeFlag<Boolean> enable =
      new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.measurement"))
          .skipGservices()
          .disableBypassPhenotypeForDebug()
          .createFlagRestricted("measurement.client.freeride_engagement_fix", true);

  @Inject
  public FreerideEngagementFixFlagsImpl() {
  }

  @Override
  public boolean compiled() {
    return true;
  }

  @Override
  public boolean enable() {
    return enable.get().booleanValue();
  }
}

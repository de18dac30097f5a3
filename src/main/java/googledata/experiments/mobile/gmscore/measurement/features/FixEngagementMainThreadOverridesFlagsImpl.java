/*
 * Implements FixEngagementMainThreadFlags from its own static PhenotypeFlag. enable reads that
 * flag on each call, and compiled returns the constant true.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class FixEngagementMainThreadOverridesFlagsImpl implements FixEngagementMainThreadFlags {
  /**
   * Uses the same key, builder chain and default true as FixEngagementMainThreadFlagsImpl, so both
   * classes resolve to the same stored value.
   */
  public static final PhenotypeFlag<Boolean> enable = new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.measurement")).skipGservices().disableBypassPhenotypeForDebug().createFlagRestricted("measurement.engagement_time_main_thread", true);

  @Inject
  public FixEngagementMainThreadOverridesFlagsImpl() {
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

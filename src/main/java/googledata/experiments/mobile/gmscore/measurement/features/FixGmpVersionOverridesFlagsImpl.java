/*
 * Implements FixGmpVersionFlags from its own static PhenotypeFlag. enable reads that flag on each
 * call, and compiled returns the constant true.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class FixGmpVersionOverridesFlagsImpl implements FixGmpVersionFlags {
  /**
   * Uses the same key, builder chain and default true as FixGmpVersionFlagsImpl, so both classes
   * resolve to the same stored value.
   */
  public static final PhenotypeFlag<Boolean> enable = new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.measurement")).skipGservices().disableBypassPhenotypeForDebug().createFlagRestricted("measurement.service.fix_gmp_version", true);

  @Inject
  public FixGmpVersionOverridesFlagsImpl() {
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

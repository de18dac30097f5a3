/*
 * Supplies the fix GMP version flag. A shared static PhenotypeFlag is read on every call to
 * enable, while compiled returns the constant true.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class FixGmpVersionFlagsImpl implements FixGmpVersionFlags {
  /**
   * Keyed under the measurement package's content provider URI with default value true.
   * FixGmpVersionOverridesFlagsImpl reads this same key.
   */
  public static final PhenotypeFlag<Boolean> enable = new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.measurement")).skipGservices().disableBypassPhenotypeForDebug().createFlagRestricted("measurement.service.fix_gmp_version", true);

  @Inject
  public FixGmpVersionFlagsImpl() {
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

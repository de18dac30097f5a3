/*
 * Supplies the use appinfo modified flag. A shared static PhenotypeFlag is read on every call to
 * useAppinfoModified, while compiled returns the constant true.
 */
package googledata.experiments.mobile.gmscore.measurement.features;

import com.google.android.libraries.phenotype.client.PhenotypeConstants;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;

import javax.inject.Inject;

public final class FixItQ319PackageFlagsImpl implements FixItQ319PackageFlags {
  /**
   * Keyed under the measurement package's content provider URI, with default value true when no
   * other value is set.
   */
  public static final PhenotypeFlag<Boolean> useAppinfoModified = new PhenotypeFlag.Factory(PhenotypeConstants.getContentProviderUri("com.google.android.gms.measurement")).skipGservices().disableBypassPhenotypeForDebug().createFlagRestricted("measurement.service.use_appinfo_modified", true);

  @Inject
  public FixItQ319PackageFlagsImpl() {
  }

  @Override
  public boolean compiled() {
    return true;
  }

  @Override
  public boolean useAppinfoModified() {
    return useAppinfoModified.get();
  }
}

// Stand-in for the collection-basis helper of the app's tracking log: the basis of the first
// commit's CPanelEventLogProto.CPanelEvent.
package logs.proto.wireless.enterprise.cpanel;

import com.google.android.libraries.consentverifier.ProtoCollectionBasis;
import com.google.wireless.enterprise.cpanel.tracking.CPanelEventLogProto;

/**
 * Collection bases of the app's tracking log messages.
 */
public final class CpanelMobileTrackingLogCollectionBasisHelper {

  private CpanelMobileTrackingLogCollectionBasisHelper() {}

  /** The basis of a CPanelEvent: every field it declares may be collected. */
  public static final class CPanelEvent {

    private static final ProtoCollectionBasis INSTANCE =
        new ProtoCollectionBasis(
            CPanelEventLogProto.CPanelEvent.TYPE_FIELD_NUMBER,
            CPanelEventLogProto.CPanelEvent.VIEW_FIELD_NUMBER,
            CPanelEventLogProto.CPanelEvent.TIMETAKEN_MILLIS_FIELD_NUMBER,
            CPanelEventLogProto.CPanelEvent.ENTITY_COUNT_FIELD_NUMBER,
            CPanelEventLogProto.CPanelEvent.ENV_FIELD_NUMBER);

    private CPanelEvent() {}

    public static ProtoCollectionBasis getInstance() {
      return INSTANCE;
    }
  }
}

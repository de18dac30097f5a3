/*
 * Represents one audit log activity as a list item: the superclass holds the raw JSON, the nested
 * id, actor and events objects are wrapped on demand, and the first event is turned once into a
 * ReadableAuditLogEvent that supplies the title, subtitle, description and row text. getView fills
 * a recycled or newly inflated row, and onClick hands the whole JSON string to
 * AuditEventDetailsFragment through a Bundle. Dates come from the id object's time field through
 * getTime.
 */
package com.google.android.apps.enterprise.cpanel.model.audit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.fragments.AuditEventDetailsFragment;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import com.google.android.apps.enterprise.cpanel.model.DateOrderedObject;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuditLogObj extends DateOrderedObject {
  private static final String KIND = "kind";
  public static final String ID = "id";
  public static final String ACTOR = "actor";
  private static final String OWNER_DOMAIN = "ownerDomain";
  public static final String IP_ADDRESS = "ipAddress";
  public static final String EVENTS = "events";

  /**
   * Filled on the first call to getReadableAuditLogEvent and never reset, so it reflects the first
   * event as it was at that moment.
   */
  private ReadableAuditLogEvent readableAuditLogEvent;

  /**
   * Parse audit object from json strings.
   */
  public static AuditLogObj parse(String jsonStr) {
    return new AuditLogObj(parseSafe(jsonStr));
  }

  public AuditLogObj(JSONObject mainData) {
    super(mainData);
  }


  /**
   * Returns -1 for every argument, so this item always reports itself as sorting first.
   */
  @Override
  public int compareTo(CpanelListItem another) {
    // Do not need to deal with this.
    return -1;
  }

  @Override
  public String getSortKey() {
    return "";
  }

  @Override
  public String getLookupKey() {
    return getId();
  }

  @Override
  public String getTitle() {
    return getReadableAuditLogEvent().getMessage();
  }

  @Override
  public String getSubtitle() {
    return getReadableAuditLogEvent().getType();
  }

  @Override
  public String getDescription() {
    return getReadableAuditLogEvent().getDescription();
  }
  
  @Override
  public View getView(Context context, LayoutInflater inflater, View convertView, Bundle data) {
    if (convertView == null) {
      // A null convertView means there is no row to recycle; otherwise the passed row is reused
      // and only its three texts are overwritten.
      convertView = inflater.inflate(R.layout.audit_log_item, null);
    }
    TextView firstLine = (TextView) convertView.findViewById(R.id.txt_firstLine);
    TextView secondLine = (TextView) convertView.findViewById(R.id.txt_secondLine);
    TextView txtTime = (TextView) convertView.findViewById(R.id.txt_time);

    ReadableAuditLogEvent readableEvent = getReadableAuditLogEvent();
    firstLine.setText(readableEvent.getMessage());
    secondLine.setText(readableEvent.getDescription());
    txtTime.setText(getFormattedDate(getActivityID().getTime()));

    return convertView;
  }

  @Override
  public void onClick(ParentActivity activity) {
    Bundle data = new Bundle();
    // The full JSON is passed as a string under this key for the details fragment to read.
    data.putString("param_audit_log_json", getJsonString());
    activity.showFragment(AuditEventDetailsFragment.class, data);
  }

  public String getKind() {
    return getString(KIND, "");
  }

  public AuditLogActivityID getActivityID() {
    // A new wrapper is built on every call; nothing is cached.
    return new AuditLogActivityID(getObject(getJson(), ID));
  }

  public Actor getActor() {
    return new Actor(getObject(getJson(), ACTOR));
  }

  public String getOwnerDomain() {
    return getString(OWNER_DOMAIN, "");
  }

  /**
   * Gets the ip address, defaults to "Not available" when missing.
   */
  public String getIpAddress() {
    Resources resources = CpanelInjector.getInstance().getCurrentResources();
    // The fallback text is looked up from the current resources on each call, even when the field
    // is present.
    return getString(IP_ADDRESS, resources.getString(R.string.msg_not_available));
  }

  @Override
  protected String getTime() {
    return getActivityID().getTime();
  }

  public AuditLogEvent[] getEvents() {
    JSONArray events = getArrayObject(getJson(), EVENTS);
    int numberEvents = events.length();
    // A non-object element leaves a null slot, as in AuditLogEvent.getParameters.
    AuditLogEvent[] auditEvents = new AuditLogEvent[numberEvents];
    for (int i = 0; i < numberEvents; i++) {
      try {
        JSONObject eventJson = events.getJSONObject(i);
        auditEvents[i] = new AuditLogEvent(eventJson);
      } catch (JSONException e) {
        CpanelLogger.logw(e.toString());
      }
    }

    return auditEvents;
  }

  /*
   * Returns the readable representation of the audit log event which includes the resolved
   * description.
   */
  public ReadableAuditLogEvent getReadableAuditLogEvent() {
    // Only the first event of the audit api response is used for generating the message.
    if (readableAuditLogEvent == null) {
      // An empty events array makes index 0 throw ArrayIndexOutOfBoundsException, and a null first
      // slot reaches the ReadableAuditLogEvent constructor, which reads it at once.
      readableAuditLogEvent = new ReadableAuditLogEvent(getEvents()[0]);
    }
    return readableAuditLogEvent;
  }
}

/*
 * Lists audit log entries in date order, fetching pages from the Admin Reports activity endpoint
 * with optional actor, end-time and event-name filters. Filters are read once from a Bundle at
 * construction, and each fetch builds its URL from them plus the provider's next page token.
 * Parsing uses a shared audit-log parser singleton, and fetch latency with the item count goes to
 * Clearcut.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogObj;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogSeparatorObj;
import com.google.android.apps.enterprise.cpanel.model.audit.JsonAuditLogListParser;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.GoogleApisUtil;
import com.google.common.base.Strings;

import org.json.JSONObject;

/**
 * Adapter for audit log list view
 */

public class AuditLogListAdapter extends DateOrderedListAdapter<AuditLogObj> {

  public static final String FILTER_ACTOR_EMAIL_KEY = "filter_actor_email_key";
  private static final String FILTER_END_TIME_KEY = "filter_end_time_key";
  private static final String FILTER_EVENT_NAME = "filter_event_name";
  /**
   * Filter values default to empty strings, and an empty value is treated as no filter in
   * getFetchUrl.
   */
  private String actorEmail = "";
  private String endTime = "";
  private String eventName = "";

  public AuditLogListAdapter(Context context, DataProvider<AuditLogObj> dataProvider) {
    super(context, dataProvider);
  }

  /**
   * searchParameters must be non-null, since getString is called on it directly. A missing key
   * becomes an empty filter.
   */
  public AuditLogListAdapter(Context context, DataProvider<AuditLogObj> dataProvider,
      Bundle searchParameters) {
    this(context, dataProvider);
    this.actorEmail = Strings.nullToEmpty(searchParameters.getString(FILTER_ACTOR_EMAIL_KEY));
    this.endTime = Strings.nullToEmpty(searchParameters.getString(FILTER_END_TIME_KEY));
    this.eventName = Strings.nullToEmpty(searchParameters.getString(FILTER_EVENT_NAME));
  }

  @Override
  protected JsonListParser<AuditLogObj> getListParser() {
    return JsonAuditLogListParser.INSTANCE;
  }

  @Override
  protected void clearcutLogging(long timeTakenInMillis, int numObjects) {
    ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
        .logListAuditLogsLatencyMetrics(timeTakenInMillis, numObjects);
  }

  @Override
  protected String getFetchUrl() {
    // The actor email is a path segment. With no actor set, "all" is used, so activity for every
    // user is requested.
    String queryActorEmail = actorEmail.isEmpty() ? "all" : actorEmail;
    // The page token is omitted when the provider has none, which requests the first page.
    String pageTokenParam = Strings.isNullOrEmpty(dataProvider.getNextPageToken()) ? ""
        : "pageToken=" + dataProvider.getNextPageToken();

    String baseUrl = new StringBuilder()
        .append(GoogleApisUtil.getGoogleApisHostName())
        .append("/admin/reports/v1/activity/users")
        .toString();
    // Absent filters are passed as empty strings. The fields parameter limits each item to its id
    // time, actor email, events and IP address, plus nextPageToken for paging.
    return FrameworkUtil.makeUrl(baseUrl, queryActorEmail,  "applications", "admin",
        "maxResults=50",
        endTime.isEmpty() ? "" : "endTime=" + endTime,
        eventName.isEmpty() ? "" : "eventName=" + eventName,
        pageTokenParam, "fields=" + "items(id/time,actor/email,events,ipAddress),"
        + "nextPageToken");
  }

  @Override
  protected AuditLogObj getNewSeparatorObject(JSONObject rawData, String dateString) {
   return new AuditLogSeparatorObj(rawData, dateString);
  }
}

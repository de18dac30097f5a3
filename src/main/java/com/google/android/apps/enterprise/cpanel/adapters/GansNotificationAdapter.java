/*
 * Lists notifications fetched from the customer's notifications endpoint, parses them with
 * JsonGansNotificationListParser and groups them under date separators through
 * DateOrderedListAdapter. Each request carries the stored customer id, the provider's next page
 * token and the device's current language. The first fetch also records the current time as the
 * last notification sync time before paging starts.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;
import com.google.android.apps.enterprise.cpanel.model.GansNotificationSeparatorObject;
import com.google.android.apps.enterprise.cpanel.model.JsonGansNotificationListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The GAnS Notification list adapter. It populates the notification list with notification items
 * received from the server.
 */
public class GansNotificationAdapter extends DateOrderedListAdapter<GansNotification> {

  /**
   * Creates the adapter with the given data provider.
   */
  public GansNotificationAdapter(Context context, DataProvider<GansNotification> dataProvider) {
    super(context, dataProvider);
  }

  @Override
  protected JsonListParser<GansNotification> getListParser() {
    return JsonGansNotificationListParser.INSTANCE;
  }

  /**
   * Reports each page's fetch time and response size to ClearcutManager as notification list
   * latency.
   */
  @Override
  protected void clearcutLogging(long timeTakenInMillis, int responseSize) {
    ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
        .logListNotificationsLatencyMetrics(timeTakenInMillis, responseSize);
  }

  @Override
  protected String getFetchUrl() {
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    Locale currentLocale = configuration.locale;

    // The stored customer id becomes the path segment after customer, followed by notifications.
    // Only the language code is sent, so a locale of en_US sends language=en, with at most 50
    // results per page.
    String[] parameters = {
        (String) Preference.CUSTOMER_ID.get(),
        "notifications",
        String.format("pageToken=%s", dataProvider.getNextPageToken()),
        String.format("language=%s", currentLocale.getLanguage()),
        "maxResults=50",
    };

    String fetchUrl = FrameworkUtil.makeCloudDirectoryUrl("customer", parameters);
    // Every URL built here is written to the log at warning level.
    CpanelLogger.logw(fetchUrl);

    return fetchUrl;
  }

  @Override
  public void fetchMore() {
    // isLoaded() is false until the first page arrives, so the sync time is stored before the
    // first page is requested and not on later pages. It is taken when the request starts, not
    // when it finishes.
    if (!isLoaded()) {
      // On the first fetch, store the current time as the last notification sync time.
      String modifiedBeginDateTime = DateUtils.RFC3339FORMAT.format(new Date());
      Preference.GCM_NOTIFICATION_LAST_SYNC_TIME.set(modifiedBeginDateTime);
    }
    super.fetchMore();
  }

  /**
   * Separator rows reuse the notification type and are built from the row's JSON and the date
   * label they head.
   */
  @Override
  protected GansNotification getNewSeparatorObject(JSONObject object, String separatorDate) {
    return new GansNotificationSeparatorObject(object, separatorDate);
  }
}

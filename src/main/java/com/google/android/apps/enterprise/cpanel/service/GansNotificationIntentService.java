/*
 * Checks the Admin directory API for new notifications and posts one system notification per
 * account. Each account's request raises the counter `pendingRequests`, and each parsed response
 * lowers it. The service stops itself once the count is zero or below, so it lives only until
 * every reply has been parsed. A tap or dismissal on the posted notification is broadcast to
 * GcmBroadcastReceiver with one of the two action strings declared here.
 */
package com.google.android.apps.enterprise.cpanel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import android.support.v4.app.NotificationCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.fragments.PreferenceSettingsFragment;
import com.google.android.apps.enterprise.cpanel.image.BitmapImageCache;
import com.google.android.apps.enterprise.cpanel.model.GansNotification;
import com.google.android.apps.enterprise.cpanel.model.JsonGansNotificationListParser;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.receiver.GcmBroadcastReceiver;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.DateUtils;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.android.apps.enterprise.cpanel.util.PreferenceUtil;
import com.google.common.base.Strings;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This service is responsible for checking the directory API for new GANS notifications.
 * 
 *
 */
public class GansNotificationIntentService extends Service {

  /**
   * These action strings are shared with GcmBroadcastReceiver, which branches on them, and with
   * the Firebase messaging service.
   */
  public static final String NOTIFICATION_CANCELLED = "notification_cancelled";
  public static final String NOTIFICATION_CLICKED = "notification_clicked";

  private int pendingRequests = 0;
  
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is used only as a started service.
    return null;
  }

  @Override
  public void onStart(Intent intent, int startId) {
    // Without Google accounts enabled only the active account is checked; otherwise every stored
    // account is checked.
    if (!CPanelApplication.getEnvironment().isGoogleAccountsEnabled()) {
      if (!Preference.ACTIVE_ACCOUNT.exists()) {
        return;
      }
      checkGansNotification((String) Preference.ACTIVE_ACCOUNT.get());
    } else {
      for (String account : PreferenceUtil.getStoredAccounts()) {
        // don't query in case of error
        if (Strings.isNullOrEmpty((String) Preference.ACTIVE_ACCOUNT_ERROR.get(account))) {
          checkGansNotification(account);
        }
      }
    }
    // A delta of zero only re-checks the counter. If no request was dispatched, for example when
    // no account is active, the service stops here rather than staying alive.
    updateAndCheckPendingRequests(0); 
  }

  /**
   * Synchronized so that the increments made while requests are dispatched and the decrements made
   * when responses are parsed cannot interleave on the shared counter.
   */
  private synchronized void updateAndCheckPendingRequests(int delta) {
    pendingRequests += delta;
    if (pendingRequests <= 0) {
      stopSelf();
    }
  }

  private void checkGansNotification(final String accountName) {
    // Counting the request before dispatch keeps the counter above zero until this request's
    // response has been parsed.
    updateAndCheckPendingRequests(1);
    // An unparseable stored time becomes 0, so every unread notification counts as new.
    final long lastSyncTime = getTimeInMillis((String) Preference.GCM_NOTIFICATION_LAST_SYNC_TIME.get(accountName));
    // At most 50 notifications are requested, which is why getSummaryContent shows a count of 50
    // or more as "50+".
    String url = FrameworkUtil.makeCloudDirectoryUrl("customer", 
        (String) Preference.CUSTOMER_ID.get(accountName), "notifications", "maxResults=50");

    HttpCallback<List<GansNotification>> callback = new HttpCallback<List<GansNotification>>() {
      @Override
      protected List<GansNotification> parseResponse(String httpResponse) {
        try {
          JSONObject json = new JSONObject(httpResponse);
          List<GansNotification> notifications = JsonGansNotificationListParser.INSTANCE.parse(json);
          List<GansNotification> newNotifications = new ArrayList<>();
          // The loop expects the newest entries first and stops at the first one that is read or
          // not newer than the last sync. With entries [unread T+2, unread T+1, read T+3] and last
          // sync T, the first two are kept and the loop stops at the third.
          for (GansNotification notification : notifications) {
            // Stop when we see a notification older than last notification we received
            if (notification.isUnread() && 
                lastSyncTime < getTimeInMillis(notification.getSendTime())) {
              newNotifications.add(notification);
            } else {
              break;
            }
          }
          return newNotifications;
        } catch (JSONException e) {
          CpanelLogger.logw("Error parsing response " + httpResponse);
          CpanelLogger.logw(e.toString());
          // A null result makes onSuccess post nothing.
          return null;
        } finally {
          // The finally block lowers the counter whether parsing succeeded or threw a
          // JSONException.
          updateAndCheckPendingRequests(-1);
        }
      }

      @Override 
      public void onSuccess() {
        List<GansNotification> newNotifications = getResponse();
        // A null or empty list means there is nothing new, so no notification is posted.
        if (newNotifications != null && newNotifications.size() > 0) {
          sendNotification(getApplicationContext(), accountName, newNotifications);
        }
      }

      @Override 
      public void onError(final ErrorCode code) {
        CpanelLogger.loge(code.getErrorMessage());
      }
    };
    CpanelInjector.getInstance().getAuthenticatedHttpClient(new HttpGet(url), callback, getApplicationContext())
                              .execute(accountName, false);
  }

  public void sendNotification(Context context, String accountName, 
      List<GansNotification> newNotifications) {
    // With alerts turned off in settings, nothing is posted and no analytics event is sent.
    if (!PreferenceSettingsFragment.isNotificationAlertsOn()) {
      return;
    }
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(), 
        AnalyticsUtil.Actions.SEND.getAction(),
        AnalyticsUtil.Labels.ATTEMPT.getLabel());
    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // The organisation name is used as the title, and the domain is used when that name is null or
    // empty.
    String accountTitle = (String) Preference.ORG_NAME.get(accountName);
    if (Strings.isNullOrEmpty(accountTitle)) {
      accountTitle = (String) Preference.DOMAIN.get(accountName);
    }

    String summaryContent = getSummaryContent(context, newNotifications);
    CpanelLogger.logw(summaryContent);
    BitmapImageCache imageCache = CpanelInjector.getInstance().getBitmapImageCache();
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
    .setTicker(context.getString(R.string.message_for_domain, accountTitle, summaryContent))
    .setContentTitle(accountTitle)
    .setSmallIcon(R.drawable.ic_stat_launcher)
    .setLargeIcon(imageCache.getOrCreateBitmap(context.getResources(), R.drawable.ic_launcher,
        128, 128))
        .setContentText(summaryContent)
        .setDefaults(Notification.DEFAULT_LIGHTS)
        .setAutoCancel(true)
        .setStyle(getNotificationStyle(newNotifications, accountTitle, summaryContent));

    String soundPref = PreferenceSettingsFragment.getNotificationRingtone();
    // An empty ringtone preference leaves the sound unset.
    if (!soundPref.isEmpty()) {
      mBuilder.setSound(Uri.parse(soundPref));
    }
    // setDefaults replaces the earlier DEFAULT_LIGHTS, so only vibration remains a default.
    if (PreferenceSettingsFragment.isNotificationVibrateOn()) {
      mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
    }

    // create unique id for this account so that only one notification per account will be pushed
    int notificationId =  accountName.hashCode();
    // The account's hash code serves as both the notification id and the PendingIntent request
    // code. Each account therefore gets its own tap and dismiss intents, and FLAG_CANCEL_CURRENT
    // replaces that account's earlier ones.
    mBuilder.setContentIntent(getContentIntent(context, notificationId, accountName));
    mBuilder.setDeleteIntent(getDeleteIntent(context, notificationId));

    // notificationId allows you to update the notification later on.
    mNotificationManager.notify(notificationId, mBuilder.build());
  }

  /**
  * This method is used to update the content for notifications stream.
  * 
  */
  protected String getSummaryContent(Context context, List<GansNotification> newNotifications) {
    // One notification shows its subject, 50 or more show as "50+", and any other count is shown
    // as it is; 7 notifications give "7".
    int size = newNotifications.size();
    if (size == 1) {
      return newNotifications.get(0).getSubject();
    } else if (size >= 50) {
      return String.format(context.getString(R.string.new_notification_message), 
          new StringBuilder(12).append(size).append("+").toString());
    } else {
      return String.format(context.getString(R.string.new_notification_message), 
          String.valueOf(size));
    }
  }
  
  /**
   * @return {@link NotificationCompat.Style} for this notification that displays summary of the notifications. 
   */
  protected NotificationCompat.Style getNotificationStyle(
      List<GansNotification> newNotifications,
      String accountTitle, String summaryContent) {
    // A single notification is shown as its full subject text; several are shown as an inbox with
    // one line per subject.
    if (newNotifications.size() == 1) {
      return new NotificationCompat.BigTextStyle().bigText(newNotifications.get(0).getSubject());
    } else {
      NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
      for (GansNotification notification : newNotifications) {
        inboxStyle.addLine(notification.getSubject());
      }
      
      inboxStyle.setSummaryText(accountTitle); // This text appears as an attribution
      inboxStyle.setBigContentTitle(summaryContent);
      return inboxStyle;
    }
  }

  private PendingIntent getDeleteIntent(Context context, int notificationId) {
    Intent intent = new Intent(context, GcmBroadcastReceiver.class);
    intent.setAction(NOTIFICATION_CANCELLED);
    return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  private PendingIntent getContentIntent(Context context, int notificationId, String accountName) {
    Intent intent = new Intent(context, GcmBroadcastReceiver.class);
    intent.setAction(NOTIFICATION_CLICKED);
    intent.putExtra(Preference.ACCOUNT_NAME.name(), accountName);
    // GcmBroadcastReceiver reads this extra to pick the account to activate.
    return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  private long getTimeInMillis(String time) {
    try {
      return DateUtils.RFC3339FORMAT.parse(time).getTime();
    } catch (ParseException e) {
      CpanelLogger.loge(e.toString());
    }
    // A send time that cannot be parsed becomes 0. It is then never newer than a positive last
    // sync time, so the loop in parseResponse stops at that entry.
    return 0;
  }

}

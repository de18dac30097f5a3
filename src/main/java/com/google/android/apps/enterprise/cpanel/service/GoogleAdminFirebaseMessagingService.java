/*
 * Shows Firebase Cloud Messaging messages as system notifications. Only messages that carry a
 * notification part are shown, using its title and body; data-only messages produce nothing. A tap
 * is broadcast to GcmBroadcastReceiver as a notification click, carrying the active account name
 * and every data entry as intent extras. So a Firebase notification is handled the same way as a
 * tap on a notification the polling service posts.
 */
package com.google.android.apps.enterprise.cpanel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.support.v4.app.NotificationCompat;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.fragments.PreferenceSettingsFragment;
import com.google.android.apps.enterprise.cpanel.image.BitmapImageCache;
import com.google.android.apps.enterprise.cpanel.receiver.GcmBroadcastReceiver;
import com.google.android.apps.enterprise.cpanel.util.Preference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.Map;

public class GoogleAdminFirebaseMessagingService extends FirebaseMessagingService {

  private static final String TAG = "GoogleAdminFirebaseMessagingService";
  private static final String FIREBASE_NOTIFICATION_CHANNEL_ID = "updates";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    // The empty-map default lets the extras loop further down run without a null check.
    Map<String, String> data = Collections.emptyMap();
    if (!remoteMessage.getData().isEmpty()) {
      data = remoteMessage.getData();
    }
    // A message without a notification part posts nothing, even when it carries data.
    if (remoteMessage.getNotification() != null) {
      sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), data);
    }
  }

  private void sendNotification(String messageBody, String messageTitle, Map<String, String> data) {
    // With alerts turned off in settings, nothing is posted and no analytics event is sent.
    if (!PreferenceSettingsFragment.isNotificationAlertsOn()) {
      return;
    }
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.NOTIFICATION.getCategory(),
        AnalyticsUtil.Actions.SEND.getAction(),
        AnalyticsUtil.Labels.ATTEMPT.getLabel());
    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    BitmapImageCache imageCache = CpanelInjector.getInstance().getBitmapImageCache();
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
        .setContentTitle(messageTitle)
        .setContentText(messageBody)
        .setSmallIcon(R.drawable.ic_stat_launcher)
        .setLargeIcon(imageCache.getOrCreateBitmap(this.getResources(), R.drawable.ic_launcher,
            128, 128))
        .setDefaults(Notification.DEFAULT_LIGHTS)
        .setAutoCancel(true);

    String soundPref = PreferenceSettingsFragment.getNotificationRingtone();
    // An empty ringtone preference leaves the sound unset.
    if (!soundPref.isEmpty()) {
      mBuilder.setSound(Uri.parse(soundPref));
    }
    // setDefaults replaces DEFAULT_LIGHTS, leaving vibration as the only default.
    if (PreferenceSettingsFragment.isNotificationVibrateOn()) {
      mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
    }

    // The tap reaches GcmBroadcastReceiver, like a tap on a GAnS notification: it opens the
    // notification list of the active account, or of the account the data names.
    Intent intent = new Intent(this, GcmBroadcastReceiver.class);
    intent.setAction(GansNotificationIntentService.NOTIFICATION_CLICKED);
    // The data entries are copied after this extra, so a data entry with the same key replaces the
    // active account name.
    intent.putExtra(Preference.ACCOUNT_NAME.name(), (String) Preference.ACTIVE_ACCOUNT.get());
    for (Map.Entry<String, String> entry : data.entrySet()) {
      intent.putExtra(entry.getKey(), entry.getValue());
    }
    // FLAG_ONE_SHOT lets the tap intent be sent only once, and FLAG_IMMUTABLE keeps its extras
    // from being changed by whoever sends it.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    mBuilder.setContentIntent(pendingIntent);
    // Every message uses notification id 0, so a new message replaces the one already shown.
    mNotificationManager.notify(0, mBuilder.build());
  }

  @Override
  public void onNewToken(String s){
    // The new token is only passed to the superclass and is not stored here.
    super.onNewToken(s);
  }

}

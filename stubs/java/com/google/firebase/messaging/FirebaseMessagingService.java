// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a service that turns a
// delivered push intent into a RemoteMessage for its subclass.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push service. An intent with action {@value #ACTION_MESSAGING_EVENT}, started
 * on the service, is handed to {@link #onMessageReceived} on the main thread as a
 * {@link RemoteMessage} made from its extras; then the service stops.
 */
public class FirebaseMessagingService extends Service {
  /** Action of the intents that deliver push messages. */
  public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

  /** Called for each delivered message. */
  public void onMessageReceived(RemoteMessage message) {}

  /**
   * Called when the registration token changes. No push server registers this device, so the
   * stand-in has no token to hand out and never calls it.
   */
  public void onNewToken(String token) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
      // Calls onMessageReceived on the main thread, unlike the library, which runs it on a
      // background thread.
      onMessageReceived(new RemoteMessage(intent.getExtras()));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

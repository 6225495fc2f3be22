// Stand-in for firebase-messaging's FirebaseMessagingService (push is a service that is not rebuilt
// here): a plain Android Service whose callbacks the app overrides. A push arrives as the service's
// start intent (com.google.firebase.MESSAGING_EVENT), its data as string extras and its notification
// part under "gcm.notification.title" and "gcm.notification.body", as the push service sends it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
  public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
  public static final String TITLE = "gcm.notification.title";
  public static final String BODY = "gcm.notification.body";

  public void onMessageReceived(RemoteMessage remoteMessage) {}

  public void onNewToken(String token) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Bundle extras = intent == null ? null : intent.getExtras();
    if (extras != null) {
      Map<String, String> data = new HashMap<>();
      for (String key : extras.keySet()) {
        if (!key.equals(TITLE) && !key.equals(BODY) && extras.get(key) != null) data.put(key, String.valueOf(extras.get(key)));
      }
      RemoteMessage.Notification notification = extras.containsKey(TITLE) || extras.containsKey(BODY)
          ? new RemoteMessage.Notification(extras.getString(TITLE), extras.getString(BODY)) : null;
      onMessageReceived(new RemoteMessage(data, notification));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

// Stand-in for firebase-messaging's FirebaseMessagingService (push is a service that is not rebuilt
// here): a plain Android Service whose callbacks the app overrides; nothing delivers pushes to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
  public void onMessageReceived(RemoteMessage remoteMessage) {}

  public void onNewToken(String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

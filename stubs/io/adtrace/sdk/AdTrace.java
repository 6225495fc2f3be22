// Stand-in for the AdTrace SDK (an ad attribution service, which is not rebuilt here): it keeps
// whether the app is in the foreground and writes tracked events to the log instead of a server.
package io.adtrace.sdk;

import android.util.Log;

public final class AdTrace {
  private static boolean resumed;
  private static String pushToken;

  private AdTrace() {}

  public static void onResume() {
    resumed = true;
  }

  public static void onPause() {
    resumed = false;
  }

  public static boolean isEnabled() {
    return true;
  }

  public static void trackEvent(AdTraceEvent event) {
    Log.d("AdTrace", event.getEventToken() + (resumed ? "" : " (in background)"));
  }

  /** The device's push token, kept for attributing pushes. */
  public static void setPushToken(String token, android.content.Context context) {
    pushToken = token;
    Log.d("AdTrace", "push token set for " + context.getPackageName());
  }
}

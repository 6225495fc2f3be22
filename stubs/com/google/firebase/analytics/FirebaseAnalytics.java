// Stand-in for firebase-analytics (analytics is a service that is not rebuilt here): events go to
// the log instead of a server.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
  private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

  public static FirebaseAnalytics getInstance(Context context) {
    return INSTANCE;
  }

  private boolean collecting = true;

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collecting = enabled;
  }

  public void logEvent(String name, Bundle params) {
    if (collecting) {
      Log.d("FirebaseAnalytics", name + " " + params);
    }
  }

  public static final class Event {
    public static final String SCREEN_VIEW = "screen_view";

    private Event() {}
  }

  public static final class Param {
    public static final String SCREEN_NAME = "screen_name";
    public static final String CONTENT = "content";
    public static final String ITEM_CATEGORY = "item_category";
    public static final String ITEM_NAME = "item_name";

    private Param() {}
  }
}

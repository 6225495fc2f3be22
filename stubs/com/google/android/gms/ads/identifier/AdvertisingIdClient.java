// Stand-in for play-services-ads-identifier's AdvertisingIdClient (not served here; the advertising
// id is a device service that is not rebuilt): as on a device without Play services, the lookup fails.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
  private AdvertisingIdClient() {
  }

  /** The advertising id and its limit-tracking flag. */
  public static final class Info {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public Info(String id, boolean limitAdTrackingEnabled) {
      this.id = id;
      this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      return limitAdTrackingEnabled;
    }
  }

  /** Always fails: there is no Play services advertising id provider here. */
  public static Info getAdvertisingIdInfo(Context context) throws IOException {
    throw new IOException("Google Play services are not available");
  }
}

// Stand-in for an outside SDK's activity-start hook (the SDK is not in the first commit and is
// not rebuilt here): it counts the activity starts that it is told of.
package app.support;

import android.app.Activity;

public final class ActivitySupport {
  private static int starts;

  private ActivitySupport() {}

  public static void onActivityStarted(Activity activity) {
    starts++;
  }

  public static int getStarts() {
    return starts;
  }
}

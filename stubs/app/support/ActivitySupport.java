// Stand-in for an outside SDK's activity-start hook (the SDK is not in the first commit and is
// not rebuilt here): BaseActivity tells it of each start; the SDK's work is not done.
package app.support;

import android.app.Activity;

public final class ActivitySupport {
  private ActivitySupport() {}

  public static void onActivityStarted(Activity activity) {}
}

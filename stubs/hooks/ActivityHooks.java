// Stand-in for an outside SDK's activity hook (the SDK is not in the first commit and is not
// rebuilt here): MainActivity tells it of each start; the SDK's work is not done.
package hooks;

import android.app.Activity;

public final class ActivityHooks {
  private ActivityHooks() {}

  public static void onActivityStart(Activity activity) {}
}

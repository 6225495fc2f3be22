// Stand-in for an outside SDK's activity hook (the SDK is not in the first commit and is not
// rebuilt here): it keeps the name of the activity that started last.
package hooks;

import android.app.Activity;

public final class ActivityHooks {
  private static String startedActivity;

  private ActivityHooks() {}

  public static void onActivityStart(Activity activity) {
    startedActivity = activity.getClass().getName();
  }

  public static String getStartedActivity() {
    return startedActivity;
  }
}

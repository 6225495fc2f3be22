// Stand-in for the InTrack SDK's API 31 helper (not served here): tints the timer template's
// progress bar.
package A8

import android.content.res.ColorStateList
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import sdk.main.core.R

@RequiresApi(31)
object RemoteViewsApi31 {
    @JvmStatic
    fun setProgressTint(views: RemoteViews, tint: ColorStateList) =
        views.setColorStateList(R.id.progress_bar, "setProgressTintList", tint)
}

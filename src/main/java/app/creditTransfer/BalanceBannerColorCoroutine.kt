/*
 * Waits 250 ms, then, if the fragment is still attached to an active MainActivity, tints the
 * status bar with the fragment's color string and switches it to light mode. A null color skips
 * the tint but still sets light mode, and an empty one calls showMessageRes with a resource color
 * instead.
 */
package app.creditTransfer

import app.helpers.setLightStatusBar
import app.helpers.setStatusBarColor
import android.graphics.Color
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import kotlinx.coroutines.delay
import androidx.core.content.ContextCompat

class BalanceBannerColorCoroutine(
    val fragment: BalanceBannerFragment,
) {

    suspend fun invoke() {
        delay(250L)
        val holder = fragment.activity
        if (holder != null && (holder as MainActivity).isActive) {
            val color = fragment.backgroundColor
            if (color != null) {
                if (color.length > 0) {
                    val context = fragment.tempActivity
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    if (context != null) context.setStatusBarColor(Color.parseColor(color))
                } else {
                    fragment.showMessageRes(ContextCompat.getColor(fragment.requireContext(), 2131099816))
                }
            }
            val context = fragment.tempActivity
            if (context != null) context.setLightStatusBar(true)
        }
    }
}

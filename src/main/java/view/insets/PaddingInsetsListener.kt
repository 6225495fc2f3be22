/*
 * Pads a view from window insets and recalculates that padding when an inset animation ends.
 * onApplyWindowInsets stores the view and insets, then pads with mask 7 while an animation
 * touching bit 8 is running and with mask 15 otherwise. onPrepare raises the animating flag and
 * onEnd clears it. onEnd then re-dispatches the stored insets so the padding is rebuilt with the
 * full mask. onEnd does nothing until onApplyWindowInsets has run at least once.
 */
package view.insets

import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(dispatchMode: Int) :
    WindowInsetsAnimationCompat.Callback(dispatchMode),
    OnApplyWindowInsetsListener {
    /**
     * Set by onApplyWindowInsets and read by onEnd for the re-dispatch; it stays null until the
     * first apply.
     */
    private var hostView: View? = null
    private var lastInsets: WindowInsetsCompat? = null
    private var animating = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        hostView = v
        lastInsets = insets

        // Leave the IME insets out of the padding while the IME is animating
        val type = if (animating) {
            7
        } else {
            15
        }

        val systemBars = insets.getInsets(type)
        v.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom,
        )

        // Returning CONSUMED keeps these insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Padding changes only when insets are applied, so each frame passes through unchanged.
     */
    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat = insets

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and 8) != 0) {
            animating = true
        }
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Only an animation whose mask includes bit 8 clears the flag, so an unrelated animation
        // ending leaves it set.
        if (animating && (animation.typeMask and 8) != 0) {
            animating = false
        }

        val insets = lastInsets ?: return
        val host = hostView ?: return

        // This runs onApplyWindowInsets again with animating false, so the padding now comes from
        // mask 15.
        ViewCompat.dispatchApplyWindowInsets(host, insets)
    }
}

package listeners

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.doOnEnd
import kotlin.math.hypot

/**
 * Opens the banner with a circular reveal from [location] (the tapped balance) on its first layout,
 * the reverse of the back-press reveal in app.directdebit.contract.BackPressedHandler, then runs [onRevealed].
 */
class MoreButtonClickAction(private val location: IntArray, private val onRevealed: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        ViewAnimationUtils.createCircularReveal(view, location[0], location[1], 0f, hypot(view.width.toDouble(), view.height.toDouble()).toFloat()).apply {
            duration = 400L
            interpolator = DecelerateInterpolator(1f)
            doOnEnd { onRevealed() }
            start()
        }
    }
}

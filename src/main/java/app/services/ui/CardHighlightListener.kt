package app.services.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Update listener of a card's highlight fade: each animated colour becomes the view's background
 * (as ServicesPageDelegate's own fade does).
 */
class CardHighlightListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animation.animatedValue as Int)
    }
}

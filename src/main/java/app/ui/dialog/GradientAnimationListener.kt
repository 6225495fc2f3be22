/*
 * Animator listener that recolors a three-stop GradientDrawable on each frame, so its colors slide
 * along the gradient as the animation runs.
 */
package app.ui.dialog

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class GradientAnimationListener(
    private val argbEvaluator: ArgbEvaluator,
    private val startColor: Int,
    private val endColor: Int,
    private val gradientDrawable: GradientDrawable
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // At fraction 0 the stops are [startColor, endColor, transparent] and at 1 they are
        // [transparent, startColor, endColor], so each color moves one stop to the right.
        val newColor = intArrayOf(
            argbEvaluator.evaluate(
                valueAnimator.animatedFraction,
                startColor, 0x00000000
            ) as Int,
            argbEvaluator.evaluate(
                valueAnimator.animatedFraction,
                endColor, startColor
            ) as Int,
            argbEvaluator.evaluate(
                valueAnimator.animatedFraction,
                0x00000000, endColor
            ) as Int
        )
        gradientDrawable.colors = newColor
    }
}

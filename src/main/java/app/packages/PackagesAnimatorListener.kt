/*
 * Frame update listener whose type code picks what each animation frame does. Type 0 scrolls the
 * packages fragment's chip row horizontally, type 1 redraws the parent of a host's container view,
 * and any other type drives a step indicator's value and scale.
 */
package app.packages

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import anim.AnimationHost
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.util.widgets.StepIndicatorView

class PackagesAnimatorListener(
    private val target: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Secondary constructor always selects type 1 and stores only the host as the target.
     */
    constructor(host: AnimationHost, view: View) : this(host, 1)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val fragment = target as PackagesPLPFragment
                val value = animation.animatedValue as Int
                // Frames that arrive while the fragment is below RESUMED do not scroll.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.binding.scrollView.scrollTo(value, 0)
                }
            }

            1 -> (((target as AnimationHost).owner as androidx.appcompat.app.DecorActionBar).containerView.parent as View).invalidate()

            else -> {
                val view = target as StepIndicatorView
                val value = animation.animatedValue as Float
                view.animationValue = value
                // Scale grows by a tenth of the value: 0.5 gives 1.05 and 1.0 gives 1.1.
                view.scale = value * 0.1f + 1.0f
                view.invalidate()
            }
        }
    }
}

/*
 * Deferred UI step for the packages fragment, chosen by type code. Type 0 starts a horizontal
 * scroll animation on the chip row from its current offset. Any other type smooth-scrolls the
 * package list back to its first item, but only while the fragment is resumed.
 */
package app.packages

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment

class PackagesPlpRunnable(private val fragment: PackagesPLPFragment, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Scroll the chip row to the right edge of its first chip
                val right = fragment.binding.chipGroup.getChildAt(0).right
                val scrollX = fragment.binding.scrollView.scrollX
                val interpolator: BaseInterpolator =
                    if (right - scrollX > 0) AccelerateInterpolator() else DecelerateInterpolator()
                val animator = ValueAnimator.ofInt(scrollX, right)
                animator.interpolator = interpolator
                animator.duration = 3200L
                // PackagesAnimatorListener type 0 applies each animated Int as the scroll view's x
                // offset while the fragment is resumed.
                animator.addUpdateListener(PackagesAnimatorListener(fragment, 0))
                animator.start()
            }

            else -> {
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.binding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }
}

/*
 * Turns AppBarLayout offset changes into a scroll distance, a collapse fraction and the remaining
 * visible height. It writes these into caller-owned Ref holders and also passes them to the
 * callback.
 */
package app.helpers

import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class AppBarOffsetListener(
    val lastOffset: Ref.IntRef,
    val offset: Ref.IntRef,
    val percent: Ref.FloatRef,
    val correctHeight: Ref.FloatRef,
    val appBarLayout: AppBarLayout,
    val callBack: (Int, Float, Int, Float) -> Unit
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Skips repeated offsets, so the callback runs only when the offset actually changes.
        if (lastOffset.element == offset) {
            return
        }

        lastOffset.element = offset
        val maxScroll = appBarLayout.totalScrollRange.toFloat()
        this.offset.element = abs(offset)
        // For example, offset -50 with totalScrollRange 200 gives percent 0.25. With a height of
        // 300, correctHeight becomes 225.
        this.percent.element = if (this.offset.element == 0) 0.0f else this.offset.element / maxScroll
        this.correctHeight.element = abs(percent.element * this.appBarLayout.height - this.appBarLayout.height)

        callBack(this.offset.element, percent.element, correctHeight.element.toInt(), maxScroll)
    }
}

/*
 * Shifts a view along with an inset animation, then resets it. On each progress frame it measures
 * how far imeInsets extend past systemBarsInsets on each side, clamps that to zero or more, and
 * translates the view by left minus right and top minus bottom. onEnd puts both translations back
 * to zero. The insets are returned unchanged, so this callback only moves the view.
 */
package view.insets

import androidx.core.graphics.Insets
import android.view.View
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

class InsetsTranslateCallback(private val view: View) : WindowInsetsAnimationCompat.Callback(0) {

    override fun onEnd(v: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        val imeInsets = insets.getInsets(8)
        val systemBarsInsets = insets.getInsets(7)

        // How far the IME insets reach beyond the system bar insets, never negative
        val difference = Insets.of(
            imeInsets.left - systemBarsInsets.left,
            imeInsets.top - systemBarsInsets.top,
            imeInsets.right - systemBarsInsets.right,
            imeInsets.bottom - systemBarsInsets.bottom,
        )

        // A side where systemBarsInsets exceed imeInsets, e.g. top 0 against 80 giving -80,
        // becomes 0 and adds no shift.
        val clamped = Insets.of(
            max(difference.left, 0),
            max(difference.top, 0),
            max(difference.right, 0),
            max(difference.bottom, 0),
        )

        // Example: imeInsets bottom 900 and systemBarsInsets bottom 120 give 780, so
        // translationTop is 0 − 780 = −780 and the view moves up 780 px.
        val translationLeft = clamped.left - clamped.right
        val translationTop = clamped.top - clamped.bottom

        view.translationX = translationLeft.toFloat()
        view.translationY = translationTop.toFloat()

        return insets
    }

}

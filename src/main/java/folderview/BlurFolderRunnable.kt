/*
 * Work run for the folder dialog. Action 0 dismisses the fragment. Any other action places the
 * content layout over the fragment's centerX/centerY point, then animates it back to its laid-out
 * position over 400 ms with a decelerating curve.
 */
package folderview

import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.telnorio.ewano.ui.dialog.folder_view.BlurFolderDialogFragment

public final
class BlurFolderRunnable(private val action: Int, private val fragment: BlurFolderDialogFragment): Runnable {
    override fun run() {
        when (action) {
             0 -> {
                 this.fragment.dismiss()
             }

            else -> {
                val loMain = (fragment.binding.content as LinearLayout)
                // This is the layout's visual centre in parent coordinates; width / 2 is integer
                // division. For example, x 100 and width 200 give 200, so a centerX of 50 gives dX
                // -150.
                val sCenterX = loMain.x + loMain.width / 2
                val sCenterY = loMain.y + loMain.height / 2
                val dX = fragment.centerX - sCenterX
                val dY = fragment.centerY - sCenterY

                // start from the tapped point and animate back to the content's own place
                loMain.translationX = dX
                loMain.translationY = dY
                // Scale and alpha rise to 1 from whatever values the view holds when this starts.
                loMain.animate().setInterpolator(DecelerateInterpolator())
                    .translationX(0f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(400).start()
            }
        }
    }
}

/*
 * A no-argument callback that animates the fragment's content layout out through animateOut. Mode
 * 0 and every other mode run identical steps, so mode does not change the result.
 */
package folderview

import android.widget.LinearLayout
import com.telnorio.ewano.ui.dialog.folder_view.BlurFolderDialogFragment

public final
class BlurFolderContentLambda(
    private val mode:Int,
    private val fragment: BlurFolderDialogFragment
) : () -> Unit {
    override fun invoke() {
        when(mode){
            0 -> {
                // Throws ClassCastException if the binding's content view is not a LinearLayout.
                val loMain = (fragment.binding.content as LinearLayout)
                loMain.also { fragment.animateOut(it) }
            }

            else -> {
                val loMain = (fragment.binding.content as LinearLayout)
                loMain.also { fragment.animateOut(it) }
            }
        }


    }
}

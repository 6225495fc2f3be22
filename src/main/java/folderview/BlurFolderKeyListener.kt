package folderview

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.LinearLayout
import com.telnorio.ewano.ui.dialog.folder_view.BlurFolderDialogFragment

public final
/**
 * Handles only the release of the back key by animating the content out and consuming the event.
 */
class BlurFolderKeyListener(private val fragment: BlurFolderDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        // Throws if a back-key event arrives with a null event.
        if (i != KeyEvent.KEYCODE_BACK || event!!.action != KeyEvent.ACTION_UP) {
            return false
        }
        val loMain = (fragment.binding.content as LinearLayout)
        loMain.also { fragment.animateOut(it) }
        return true
    }
}

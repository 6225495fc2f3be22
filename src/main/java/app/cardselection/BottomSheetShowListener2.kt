/*
 * Sets up how a bottom sheet dialog behaves once it is shown. It finds the dialog's
 * design_bottom_sheet frame and then applies hiding and dragging settings to its
 * BottomSheetBehavior, based on the kind given at construction.
 */
package app.cardselection

import android.content.DialogInterface
import android.widget.FrameLayout
import com.telnorio.ewano.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener2(
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // The lookup can return null, and then neither branch changes anything.
        val bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        // Kind 0 makes the sheet not hideable; every other kind makes it draggable and hideable.
        when (kind) {
            0 -> if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setHideable(false)
            }

            else -> if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    isDraggable = true
                    setHideable(true)
                }
            }
        }
    }
}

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
        // The sheet frame may be missing, so each branch checks it for null before use.
        val bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
        // Kind 0 calls B(false); every other kind sets J and calls B(true).
        when (kind) {
            0 -> if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).B(false)
            }

            else -> if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    J = true
                    B(true)
                }
            }
        }
    }
}

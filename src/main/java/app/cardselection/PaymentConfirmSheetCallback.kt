/*
 * Keeps the payment confirm sheet open at full height: whenever the behavior reports the collapsed
 * state it is set back to expanded, and slide events are ignored.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PaymentConfirmSheetCallback(private val sheet: PaymentConfirmBottomSheet) :
    BottomSheetBehavior.BottomSheetCallback() {
    fun onLayout(bottomSheet: View) {
        // Leftover of removed logging; has no effect
        sheet.TAG
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.TAG
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Fetches the behavior from the view passed in rather than from a stored field.
            val bhv = BottomSheetBehavior.from(bottomSheet)
            bhv.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

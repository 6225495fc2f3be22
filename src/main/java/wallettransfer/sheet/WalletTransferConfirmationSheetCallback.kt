/*
 * Answers each collapse of the bottom sheet by setting it back to expanded; other states and slide
 * offsets cause no action.
 */
package wallettransfer.sheet

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferConfirmationBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WalletTransferConfirmationSheetCallback(val sheet: WalletTransferConfirmationBSH) :
    BottomSheetBehavior.BottomSheetCallback() {
    fun onLayout(bottomSheet: View) {
        sheet.TAG
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Reading TAG has no other effect.
        sheet.TAG
        when (newState) {
            // Keep the sheet expanded instead of letting it collapse
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // The state is set through the behavior found from the view itself.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

package wallettransfer.sheet

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WalletTransferSheetCallback(val sheet: WalletTransferBSH) :
    BottomSheetBehavior.BottomSheetCallback() {
    fun onLayout(bottomSheet: View) {
        sheet.TAG
    }

    /**
     * Reading TAG has no other effect here, and only STATE_COLLAPSED is acted on.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.TAG
        when (newState) {
            // Keep the sheet expanded instead of letting it collapse
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Setting the state back to expanded means the sheet can never stay collapsed.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

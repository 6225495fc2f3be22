/*
 * Bottom-sheet callback for the card-transfer sheet that lets the sheet settle in any state except
 * fully expanded, which it forces back to collapsed.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CardTransferSheetCallback(private val viewModel : CardTransferHubBSH) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        viewModel.TAG
        // never stay fully expanded, drop back to the collapsed height
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
    fun onLayout(bottomSheet: View) { viewModel.TAG }
    /**
     * Drag offsets are ignored; only settled states are acted on.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) { }
}

package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Keeps the packages sheet expanded: a collapsed state is switched back to expanded.
internal class PackagesSheetCallback(private val sheet: PackagesNumbersBSH) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) { sheet.TAG }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.TAG
        // Dragging down springs the sheet back instead of collapsing it.
        when (newState) { BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED }
    }
}

/*
 * Keeps the general card selection sheet from staying expanded: whenever the behavior reports the
 * expanded state it is set back to collapsed, and slide events are ignored.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GeneralCardSelectionSheetCallback(private val sheet: GeneralCardSelectionBSH) :
    BottomSheetBehavior.BottomSheetCallback() {
    fun onLayout(bottomSheet: View) {
        // Leftover of removed logging; has no effect
        sheet.TAG
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.TAG
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // The behavior is looked up from the sheet view given, so no stored reference is
            // needed.
            val bhv = BottomSheetBehavior.from(bottomSheet)
            bhv.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

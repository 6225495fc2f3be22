/*
 * Keeps the top-up numbers sheet from resting collapsed by switching any collapsed state back to
 * expanded.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TopUpNumbersSheetCallback(
    private val sheet: TopUpNumbersBSH
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        sheet.tag
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.tag
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // The resulting STATE_EXPANDED change re-enters onStateChanged but fails the check, so
            // no loop forms.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

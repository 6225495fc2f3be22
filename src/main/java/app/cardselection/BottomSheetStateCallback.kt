/*
 * Watches state changes of a BaseBottomSheet's bottom sheet and stops full-screen sheets from
 * staying expanded. The slide and layout hooks only read the sheet's TAG.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val sheet: BaseBottomSheet) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.TAG
        // Full-screen sheets are pushed back to collapsed once they expand
        if (sheet.isFullScreen && newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Setting the state here fires the callback again with STATE_COLLAPSED, which fails
            // the expanded check, so the reset does not repeat.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    fun onLayout(bottomSheet: View) {
        sheet.TAG
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

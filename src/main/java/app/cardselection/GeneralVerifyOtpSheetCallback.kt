/*
 * Keeps the verify-OTP sheet from resting expanded while it is full screen by forcing an expanded
 * state back to collapsed.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GeneralVerifyOtpSheetCallback(
    private val sheet: GeneralVerifyOtpBSH
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        sheet.tag
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheet.tag
        // Both conditions must hold, so outside full-screen mode expanding is left alone.
        if (sheet.isFullScreen && newState == BottomSheetBehavior.STATE_EXPANDED) {
            // Setting the state here fires onStateChanged again with STATE_COLLAPSED, which fails
            // this check, so no loop forms.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}

package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.VINBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheetBehavior callback that hides the sheet
 * whenever it lands in the `STATE_COLLAPSED` position.
 */
class BottomSheetStateListener(
    private val sheet: VINBottomSheet
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Any drag or settle into the collapsed position sends the sheet straight to hidden, so the
     * collapsed state is never left on screen.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Slide progress is not needed, since only the final state matters here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }
}

package bottomsheet

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Each state change collapses the sheet, so whatever state it moves to, the same call
 * follows.
 */
class CollapseOnSlideCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}

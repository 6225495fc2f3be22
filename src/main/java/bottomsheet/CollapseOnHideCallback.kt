package bottomsheet

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Same as CollapseOnSlideCallback: each state change collapses the sheet's behavior.
 */
class CollapseOnHideCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
    }
}

package bottomsheet

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Same as CollapseOnSlideCallback: each state change calls D(4) on the sheet's behavior.
 */
class CollapseOnHideCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun b(bottomSheet: View) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        BottomSheetBehavior.from(bottomSheet).D(4)
    }
}

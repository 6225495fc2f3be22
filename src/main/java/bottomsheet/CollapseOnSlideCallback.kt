package bottomsheet

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Each state change puts the sheet through D(4), so whatever state it moves to, the same call
 * follows.
 */
class CollapseOnSlideCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun b(bottomSheet: View) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        BottomSheetBehavior.from(bottomSheet).D(4)
    }
}

/*
 * Forces a bottom sheet back to collapsed the moment it reports being expanded, and ignores slide
 * progress, so while this callback is attached the sheet is not left expanded.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AutoCollapseCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Do nothing here
    }
}

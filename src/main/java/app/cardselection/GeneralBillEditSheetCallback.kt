/*
 * Reacts to state changes of the bill edit bottom sheet and does not let it stay expanded. Slides
 * and onLayout do nothing.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GeneralBillEditSheetCallback(
    private val sheet: GeneralBillEditBSH
) : BottomSheetBehavior.BottomSheetCallback() {

    fun onLayout(v: View) {
    }

    override fun onStateChanged(v: View, newState: Int) {
        // an expanded sheet is pushed back to collapsed
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // from reads the behavior off the view's layout params, so v must be the view the
            // BottomSheetBehavior is attached to.
            val behavior = BottomSheetBehavior.from(v)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    override fun onSlide(v: View, slideOffset: Float) {
    }
}

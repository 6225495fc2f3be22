package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class StatesAndCitiesSheetCallback(
    private val sheet: StatesAndCitiesBottomSheet,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        val tag = sheet.TAG
        // Each time the sheet expands it is set back to collapsed, so it never stays expanded.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        val tag = sheet.TAG
    }
}

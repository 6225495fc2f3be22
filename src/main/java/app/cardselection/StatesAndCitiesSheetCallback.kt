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
        // Each time the sheet reaches state 3 it is set back to state 4, so it never stays in
        // state 3.
        if (newState == 3) {
            BottomSheetBehavior.from(bottomSheet).state = 4
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        val tag = sheet.TAG
    }
}

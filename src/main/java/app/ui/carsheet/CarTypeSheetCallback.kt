package app.ui.carsheet

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarTypeBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CarTypeSheetCallback(private val sheet: CarTypeBottomSheet) :BottomSheetBehavior.BottomSheetCallback(){
    override fun onStateChanged(bottomSheet: View, state: Int) {
    }
    /**
     * Whenever the sheet slides, the sheet is forced back to expanded; onStateChanged
     * ignores all state changes.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        sheet.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

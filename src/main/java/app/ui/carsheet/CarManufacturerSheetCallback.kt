/*
 * Keeps the given sheet expanded: every state change sets its behavior back to STATE_EXPANDED,
 * which does nothing while behavior is null, and slide events are ignored.
 */
package app.ui.carsheet

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarManufacturerBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CarManufacturerSheetCallback(private val sheet: CarManufacturerBottomSheet): BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, state: Int) {
        sheet.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

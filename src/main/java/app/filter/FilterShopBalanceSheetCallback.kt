/*
 * Bottom sheet callback that prevents the filter shop balance sheet from resting collapsed by
 * forcing it back to expanded. States other than collapsed, such as hidden, pass through
 * unchanged.
 */
package app.filter

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FilterShopBalanceSheetCallback(private val sheet: FilterShopBalanceBottomSheet) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Keep the sheet expanded whenever it collapses.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // The behavior is looked up from the sheet view, so the callback keeps no reference to
            // it.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

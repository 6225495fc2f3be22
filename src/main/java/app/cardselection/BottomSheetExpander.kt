package app.cardselection

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpander(
    val behavior: BottomSheetBehavior<*>,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Every kind expands the sheet, so kind never changes the outcome.
            0 -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            1 -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            else -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}

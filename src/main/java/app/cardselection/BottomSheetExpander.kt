package app.cardselection

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpander(
    val behavior: BottomSheetBehavior<*>,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Every kind passes 3 to setState, so kind never changes the outcome.
            0 -> behavior.setState(3)
            1 -> behavior.setState(3)
            else -> behavior.setState(3)
        }
    }
}

/*
 * Bottom-sheet callback that keeps a full-screen QR scanner sheet from staying expanded. Whenever
 * isFullScreen is set, any change to STATE_EXPANDED is at once replaced with STATE_COLLAPSED.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class QrScannerSheetCallback(
    private val sheet: QrScannerBSH,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // In full-screen mode an expanded sheet is pushed back to collapsed
        if (sheet.isFullScreen && newState == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Slide offsets are ignored.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

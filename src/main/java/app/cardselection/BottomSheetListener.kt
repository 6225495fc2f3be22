package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet

/**
 * Told by the national code sheet when a code was saved, and when the sheet was cancelled.
 */
fun interface BottomSheetListener {
    fun onSuccess(sheet: GetNationalCodeBottomSheet)

    fun onSheetCancelled() {
    }
}

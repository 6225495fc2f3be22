package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet

/**
 * Told by the national code sheet when a code was saved, and when the sheet was cancelled.
 */
fun interface BottomSheetListener {
    fun onSuccess(sheet: GetNationalCodeBottomSheet)

    fun onSheetCancelled() {
    }

    /** The same two steps under the names the card balance screen's listener overrides (app.balance.CardBalanceSheetListener). */
    fun onSheetAction(sheet: GetNationalCodeBottomSheet) = onSuccess(sheet)

    fun onSheetRetry() = onSheetCancelled()
}

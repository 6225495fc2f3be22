package app.balance

import app.cardselection.BottomSheetListener
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment

// mode selects which follow-up step runs once the national code sheet is dismissed
class CardBalanceSheetListener(
    private val fragment: CardBalanceFragment,
    private val mode: Int
) : BottomSheetListener {

    override fun onSuccess(sheet: GetNationalCodeBottomSheet) = onSheetAction(sheet)

    override fun onSheetCancelled() = onSheetRetry()

    /**
     * Both branches call dismiss on the sheet before continuing, so the continuation runs only after
     * that call returns.
     */
    override fun onSheetAction(sheet: GetNationalCodeBottomSheet) {
        when (mode) {
            0 -> {
                sheet.dismiss()
                CardBalanceFragment.continueAfterNationalCode(fragment)
            }
            else -> {
                sheet.dismiss()
                CardBalanceFragment.continueAfterNationalCodeInquiry(fragment)
            }
        }
    }

    /**
     * Retry from the sheet only hides the loading indicator in either mode; no request is repeated
     * here.
     */
    override fun onSheetRetry() {
        when (mode) {
            0 -> fragment.dismissLoading()
            else -> fragment.dismissLoading()
        }
    }
}

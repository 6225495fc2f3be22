package bottomsheet

import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankBSH

/**
 * kind 0 hands bankName to bankSheetFactory and then calls dismiss; any other kind does nothing and
 * returns the sheet.
 */
class BankBshDismissAction(
    private val sheet: BankBSH,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            sheet.bankSheetFactory?.invoke(sheet.bankName)
            sheet.dismiss()
        }

        else -> sheet
    }
}

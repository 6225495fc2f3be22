package app.cardselection

import com.telnorio.ewano.data.enums.BillCallbackType
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillOptionsBSH

class BillOptionsClickLambda(
    private val sheet: GeneralBillOptionsBSH,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 reports inquiry and kind 1 reports edit. Any other value, not just 2, reports
        // delete. Every branch calls dismiss only after the callback has run.
        when (kind) {
            0 -> {
                sheet.callback(BillCallbackType.inquiry, sheet.bill)
                sheet.dismiss()
            }
            1 -> {
                sheet.callback(BillCallbackType.edit, sheet.bill)
                sheet.dismiss()
            }
            else -> {
                sheet.callback(BillCallbackType.delete, sheet.bill)
                sheet.dismiss()
            }
        }
    }
}

/*
 * Dismisses the sheet and then runs one of its callbacks: the contract callback for kind 0, and
 * the terms-and-conditions callback for any other kind.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.LorbeRelBottomSheet

class LorbeRelSheetAction(private val sheet: LorbeRelBottomSheet, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                sheet.dismiss()
                sheet.contractCallBack()
            }

            else -> {
                sheet.dismiss()
                sheet.termsAndConditionsCallBack()
            }
        }
    }
}

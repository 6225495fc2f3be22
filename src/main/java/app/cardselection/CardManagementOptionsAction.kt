/*
 * Turns a card management options sheet into a click action. Mode 0 passes the selected option to
 * the callback's select and mode 1 to its deselect, then the sheet is dismissed; any other mode
 * returns the sheet.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH

class CardManagementOptionsAction(
    private val sheet: CardManagementOptionsBSH<*>,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // With no callback set, nothing is reported but the sheet is still dismissed.
                sheet.callback?.select(sheet.selectedOption)
                sheet.dismiss()
                return Unit
            }
            1 -> {
                sheet.callback?.deselect(sheet.selectedOption)
                sheet.dismiss()
                return Unit
            }
            else -> return sheet
        }
    }
}

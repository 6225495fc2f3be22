/*
 * Handles the two share choices of the invoice sheet. Mode 0 reports SharedType.TEXT to
 * shareTypeCallback and any other mode reports IMAGE. In both cases the callback runs before the
 * sheet is dismissed.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.data.enums.SharedType
import com.telnorio.ewano.ui.bottom_sheet.SharedInvoiceBSH

internal class SharedInvoiceClickListener(
    private val mode: Int,
    private val sheet: SharedInvoiceBSH,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sheet.shareTypeCallback(SharedType.TEXT)
                sheet.dismiss()
            }

            else -> {
                sheet.shareTypeCallback(SharedType.IMAGE)
                sheet.dismiss()
            }
        }
    }
}

/*
 * Sends a click to one of a bottom sheet's two item callbacks, chosen by [action], passing the
 * sheet's entity, then closes the sheet.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.CreditBillStatusBottomSheet

class CreditBillClickListener(
    val sheet: CreditBillStatusBottomSheet,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 selects the first callback; any other value, including negatives, selects the
        // second.
        when (action) {
            0 -> {
                // The callback receives the entity before dismiss runs on the sheet.
                sheet.onFirstItemClicked.invoke(sheet.entity)
                sheet.dismiss()
            }
            else -> {
                sheet.onSecondItemClicked.invoke(sheet.entity)
                sheet.dismiss()
            }
        }
    }
}

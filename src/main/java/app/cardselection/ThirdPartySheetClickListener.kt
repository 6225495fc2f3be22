/*
 * Click listener for the confirmation sheet. Kind 0 only dismisses it; any other kind passes
 * qrData to the listener, if set, before dismissing.
 */
package app.cardselection

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.GalnoDexConfirmationBottomSheet

class ThirdPartySheetClickListener(
    private val sheet: GalnoDexConfirmationBottomSheet,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> sheet.dismiss()
            else -> {
                sheet.listener?.invoke(sheet.qrData)
                sheet.dismiss()
            }
        }
    }
}

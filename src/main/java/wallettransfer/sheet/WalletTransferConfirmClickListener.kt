package wallettransfer.sheet

import android.view.View
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferConfirmationBSH

class WalletTransferConfirmClickListener(
    val sheet: WalletTransferConfirmationBSH, private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {

            // Only action type 0 runs confirmationCallback, and only when it is set; every other value
            // just calls dismiss.
            0 -> {
                sheet.confirmationCallback?.let { it() }
                // dismiss runs after the confirm action, so the action still runs first.
                sheet.dismiss()
                return
            }

            else -> {
                sheet.dismiss()
                return
            }

        }
    }
}

/*
 * Zero-argument callable for the POS QR sheet: case 0 validates the amount and refreshes the
 * result, case 1 builds an adapter with one barcode-type delegate, and any other index returns the
 * sheet.
 */
package app.cardselection

import android.util.SparseArray
import app.barcode.BarcodeTypeDelegate
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH

internal class PosQrInitLambda(
    private val sheet: PosQrBSH,
    private val caseIndex: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val entity = sheet.barcodeType
                // The hint shows only for an explicit false with empty typed text; a null
                // amountIsExist falls through to the else branch.
                if (entity.amountIsExist == false && sheet.amountText.length == 0) {
                    sheet.showMessage(sheet.getString(R.string.amount_hint))
                } else {
                    sheet.isConfirmed = false
                    // The barcode's own amount wins when flagged; for example, amountIsExist true
                    // with amount 5000 gives "5000" whatever was typed.
                    sheet.resultText = if (entity.amountIsExist == true) entity.amount.toString() else sheet.amountText
                    sheet.updateResult()
                }
                return Unit
            }
            1 -> {
                val delegates = SparseArray<BarcodeTypeDelegate>()
                delegates.put(
                    0,
                    BarcodeTypeDelegate(
                        sheet.requireContext(),
                        sheet.barcodeType.type.orEmpty()
                    )
                )
                return DelegateAdapter(delegates)
            }
            else -> return sheet
        }
    }
}

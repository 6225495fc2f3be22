package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.BuyTransferCreditBottomSheet

class BuyTransferCreditLambda(
    private val sheet: BuyTransferCreditBottomSheet,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kind 0 starts a credit transfer; any other kind passes the item to the shop callback and
        // then calls dismiss.
        when (kind) {
            0 -> sheet.transferCreditCallback.invoke(true)
            else -> {
                sheet.buyShopCallback.invoke(sheet.item)
                sheet.dismiss()
            }
        }
    }
}

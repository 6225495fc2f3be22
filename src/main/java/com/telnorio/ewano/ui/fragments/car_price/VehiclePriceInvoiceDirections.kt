package com.telnorio.ewano.ui.fragments.car_price

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity

/** The car price payment's step when the account or the balances fall short: the wallet increase screen. */
fun VehiclePriceInvoiceAction(): NavDirections =
    ActionOnlyNavDirections(R.id.action_vehiclePriceInvoiceFragment_to_walletIncreaseFragment)

/** The car price payment's gateway step: the payment screen with the invoice and its payment elements. */
data class VehicleIpgAction(
    val invoice: InvoiceEntity,
    val paymentElements: ArrayList<PaymentInfoEntity>?,
    val isFromHome: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_vehiclePriceInvoiceFragment_to_paymentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("invoice", this.invoice)
            result.putParcelableArrayList("paymentElements", this.paymentElements)
            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }
}

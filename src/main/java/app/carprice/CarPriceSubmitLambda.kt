/*
 * Shows the fragment's loading indicator for a fixed pause, then navigates to the vehicle invoice
 * screen. It passes along the submitted car price request, the balances used by the payment, and
 * the car-price invoice type name. PaymentResultLambda launches it once a payment is confirmed.
 */
package app.carprice

import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import kotlinx.coroutines.delay

class CarPriceSubmitLambda(
    val fragment: VehicleInquiryContainerFragment,
    val submitModel: SubmitCarPriceRequestBody,
    val paymentResult: PaymentNavigationResul,
) {

    suspend operator fun invoke() {
        with(fragment) {
            setLoadingVisible(true)
            // delay suspends for 1500 ms without blocking the thread; if the coroutine is
            // cancelled during this pause, none of the lines below run.
            delay(1500)
            setLoadingVisible(false)
            navigateTo(
                VehicleInvoiceAction(
                    submitModel,
                    paymentResult.usedBalances.toTypedArray(),
                    InvoiceNameType.CARPRICE.toString()
                )
            )
        }
    }
}

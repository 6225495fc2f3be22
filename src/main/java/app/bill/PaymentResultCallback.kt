/*
 * Handles a fragment result delivered under a request key, with the action chosen by mode. Mode 0
 * reads the payment navigation result from the bundle and rebuilds the bill payment request the
 * supplier sent. Only when that result exists and its status is true does it show loading and
 * submit the payment with the result's used balances. It then clears the result listener. Any
 * other mode sets the activity title from the fragment class name.
 */
package app.bill

import android.os.Build
import android.os.Bundle
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillTransactionInfo
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import app.helpers.classNameDecapitalized

class PaymentResultCallback(

    private val fragment: OperatorBillPDPFragment,
    private val mode: Int

) : Function2<String, Bundle, Unit> {

    @Suppress("DEPRECATION")
    override operator fun invoke(requestKey: String, bundle: Bundle) {

        when (mode) {

            0 -> {

                // On Android 13 (Tiramisu) and newer, PaymentResultReader reads the result. Older
                // versions use the untyped getParcelable, which the Suppress annotation covers.
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    (app.timer.notification.PaymentResultReader.getPaymentResult(bundle) as PaymentNavigationResul?)

                } else {

                    // A missing result gives null here too, as on the newer path.
                    bundle.getParcelable<PaymentNavigationResul>("PAYMENT_CONFIRMED") as PaymentNavigationResul?

                }

                data.toString()

                // This is the same normalisation as the supplier: 09121234567 becomes 9121234567,
                // and other text stays as typed.
                var mobile: String = if (fragment.binding.mobileText.text.toString().startsWith("09")) {

                    fragment.binding.mobileText.text.toString()
                        .substring(1)

                } else {

                    fragment.binding.mobileText.text.toString()

                }

                val b: String = fragment.viewModel.billId
                val billPayId: String = fragment.viewModel.billPayId

                val info = BillTransactionInfo(

                    msisdn = mobile
                            ,
                    title = fragment.binding.header.title.text.toString()

                )

                val l = fragment.viewModel.note

                val isEnabled = fragment.viewModel.isEnabled

                val request = BillPaymentSubmitRemoteRequest(

                    billId = b,
                    transactionInfo = info,
                    payId = billPayId,
                    alias = l,
                    visible = isEnabled

                )

                request.toString()


                // A null result or a false status submits nothing, and the view model's submit
                // receives the balances the payment screen reported.
                if (data != null && data.status) {

                    fragment.setLoading(true)
                    fragment.viewModel.submitPayment(request, data.usedBalances)
                }

                // This runs whether or not a payment was submitted.
                android.support.v4.media.session.FragmentResults.clearResultListener(fragment)

            }

            else -> {

                val s = fragment.TAG

                fragment.setActivityTitle(OperatorBillPDPFragment::class.classNameDecapitalized())

            }

        }

    }

}

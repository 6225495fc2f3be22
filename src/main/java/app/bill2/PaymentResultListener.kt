/*
 * Handles a fragment result for the bill payment screen. In payment mode it reads the payment
 * outcome from the bundle, builds a bill payment request from the fragment's navigation args,
 * header title and view model, submits it only when the payment reports success, and then closes
 * the screen. In any other mode it only resets the activity title. The request key is never read.
 */
package app.bill2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillTransactionInfo
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.UtilityBillPrepaymentArgs
import com.telnorio.ewano.databinding.FragmentServiceBillPdpBinding
import com.telnorio.ewano.databinding.LayoutCardsToolbarBinding
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment

import app.helpers.classNameDecapitalized
import navigation.FragmentNavigation

class PaymentResultListener(
    private val fragment: ServiceBillPDPFragment,
    private val mode: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (mode) {
            INTENT_FILTER_BILL_PAYMENT -> {
                // Android 13 (TIRAMISU) and later offer the typed lookup. Older versions only have
                // the untyped getParcelable, so the value is cast instead.
                val paymentNavigationResul = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(CONST_PayPayment, PaymentNavigationResul::class.java)
                } else {
                    // The cast yields null if the key is missing or holds another type.
                    bundle.getParcelable<Parcelable>(CONST_PayPayment) as? PaymentNavigationResul
                }
                paymentNavigationResul.toString()
                val billId = fragment.args.billId
                val billData = fragment.args.billData
                val billTransactionInfo = BillTransactionInfo(
                    fragment.args.billCode,
                    title = fragment.binding.inlHeader.tvTitle.text.toString()
                )
                // The request is built before the status check, so it reads the args and the
                // header title even when the payment failed.
                val billPaymentSubmitRemoteRequest = BillPaymentSubmitRemoteRequest(
                    id = billId,
                    bill = billTransactionInfo,
                    billType = fragment.viewModel.billType,
                    billVersion = fragment.viewModel.billVersion,
                    data = billData
                )
                // A null result (missing key or wrong type) or a false status skips submission.
                // The loading state is switched on before the submit call is made.
                if (paymentNavigationResul?.status == true) {
                    fragment.setLoadingState(true)
                    fragment.viewModel.submitBillPayment(billPaymentSubmitRemoteRequest, paymentNavigationResul.usedBalances)
                }
                // This runs whether or not a payment was submitted, so a failed or missing result
                // also closes the screen.
                FragmentNavigation.closeFragment(fragment)
            }
            else -> {
                fragment.setActivityTitle(classNameDecapitalized(ServiceBillPDPFragment::class))
            }
        }
    }

    companion object {
        const val INTENT_FILTER_BILL_PAYMENT = 0
        const val CONST_PayPayment = "PAYMENT_CONFIRMED"
    }
}

/** The bill's unique id, which the payment's transaction info carries (as ServiceBillLambda fills it). */
private val ServiceBillPDPFragmentArgs.billCode: String get() = billId

/** The bill's inquiry data, as the payment model carries it (ServiceBillLambda's prepayment args). */
private val ServiceBillPDPFragmentArgs.billData: UtilityBillPrepaymentArgs
    get() = UtilityBillPrepaymentArgs(billId, billType, billNumber, billPayId, billAmount, dueDate, message)

/** The screen's header (the toolbar include) and its title, as the binder names them. */
private val FragmentServiceBillPdpBinding.inlHeader: LayoutCardsToolbarBinding get() = toolbar
private val LayoutCardsToolbarBinding.tvTitle get() = title

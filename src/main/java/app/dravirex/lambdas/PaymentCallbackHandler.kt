/*
 * Handles a gateway callback for the violation screen. The callback's embedded JSON names the
 * payment kind. For the two inquiry-wage kinds, the payment status chooses between running the
 * inquiry with the balances used and returning to the invoice.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.google.gson.Gson

/**
 * Reads the payment object from [IpgCallBackModel.objectModel]; for inquiry payments a
 * successful result reruns the inquiry, a failed one reopens the invoice.
 */
fun handlePaymentCallback(model: IpgCallBackModel, fragment: DraviRexFragment) {
    // objectModel carries JSON text, and Gson throws on malformed input.
    val payment = Gson().fromJson(model.objectModel, ViolationPaymentObject::class.java)
    payment.toString()

    // The type name is recorded before branching, so it is kept even for payment kinds that take
    // no further action.
    fragment.viewModel.paymentTypeName =
        payment.type.name

    // Both wage kinds follow identical steps. Every other kind only updates paymentTypeName.
    when (payment.type) {
        PaymentType.ALL_INQUIRY_WAGE -> {
            // A null usedBalances list reaches the inquiry as a null array.
            if (model.paymentStatus) fragment.viewModel.inquireViolations(
                model.usedBalances?.toTypedArray()
            )
            else DraviRexFragment.openInvoiceScreen(fragment, model.paymentId)
        }

        PaymentType.VIOLATION_DETAILS_WAGE -> {
            if (model.paymentStatus) fragment.viewModel.inquireViolations(
                model.usedBalances?.toTypedArray()
            )
            else DraviRexFragment.openInvoiceScreen(fragment, model.paymentId)
        }

        else -> Unit
    }
}

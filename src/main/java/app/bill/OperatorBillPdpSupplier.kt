/*
 * Supplies one of three results by mode, as a no-argument function. Mode 0 records a tracking
 * event and hides the keyboard. It then builds a bill payment request from the entered number, the
 * header title and the view model's ids, note and visibility flag, and navigates to payment with
 * it. Mode 1 returns the fragment's arguments, and any other mode returns the fragment itself.
 */
package app.bill

import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentObjectModel
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillTransactionInfo
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.OperatorBillPrePaymentArgs
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import app.helpers.hideSoftKeyboard

class OperatorBillPdpSupplier(

    private val fragment: OperatorBillPDPFragment,
    private val mode: Int

) : Function0<Any?> {

    override operator fun invoke(): Any = when (mode) {

        0 -> {

            fragment.recordInTrackEvent(
                "cl_operatorBill_payment", hashMapOf(
                    "operatorBillType" to fragment.args.phoneBillType.type.toString()
                )
            )
            // The keyboard is hidden and the title input loses focus before the number and title
            // are read.
            hideSoftKeyboard(fragment.requireActivity())
            fragment.binding.titleInput.clearFocus()

            // A number starting with 09 loses its first character, so 09121234567 becomes
            // 9121234567. Any other text is sent as typed.
            var mobile: String = if (fragment.binding.mobileText.text.toString().startsWith("09")) {

                fragment.binding.mobileText.text.toString()
                    .substring(1)

            } else {

                fragment.binding.mobileText.text.toString()

            }

            // These ids and the amount are those last stored in the view model, such as by the
            // click listener's amount selection.
            val b = fragment.viewModel.billId
            val billPayId = fragment.viewModel.billPayId

            val info = BillTransactionInfo(

                msisdn = mobile,
                title = fragment.binding.header.title.text.toString()

            )

            val l = fragment.viewModel.note

            val isEnabled = fragment.viewModel.isEnabled

            // PaymentResultCallback rebuilds this same request from the same fields when the
            // payment result returns.
            val remote = BillPaymentSubmitRemoteRequest(

                billId = b,
                transactionInfo = info,
                payId = billPayId,
                alias = l,
                visible = isEnabled

            )

            // The view model's amount is parsed with toLong here, so an empty or non-numeric
            // amount throws before navigation happens.
            fragment.navigateTo(
                PaymentActionArgs(
                    PaymentModelEntity(
                        paymentType = PaymentType.operatorBill,
                        amount = fragment.viewModel.amount.toLong(),
                        objectModel = BillPaymentObjectModel(
                            billPaymentSubmitRemoteRequest = remote,
                            operatorBillPrepaymentArgs = OperatorBillPrePaymentArgs(
                                fragment.args.phoneNumber,
                                fragment.args.phoneBillType
                            ),
                            paymentMethod = fragment.viewModel.paymentMethod
                        ),
                        title = fragment.binding.header.title.text.toString()
                    )
                )
            )
            // Mode 0 yields Unit; only modes 1 and other values return something meaningful.
            Unit
        }

        // Throws instead of returning null when the fragment has no arguments bundle.
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment

    }
}

/*
 * Provides the service-bill screen's actions, picked by an integer kind. Kind 0 records a tracking
 * event and then navigates to the payment screen with a PaymentModelEntity built from the
 * fragment's navigation args, its view model and the current text of its views. Kind 1 returns the
 * fragment's arguments bundle, and any other kind returns the fragment itself. DispatchLambda kind
 * 0 invokes this class.
 */
package app.bill2

import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentObjectModel
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillTransactionInfo
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.UtilityBillPrepaymentArgs
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment

class ServiceBillLambda(
    private val fragment: ServiceBillPDPFragment,
    private val kind: Int,
) {
    operator fun invoke(): Any {
        return when (kind) {
            0 -> { // navigate to payment
                // The event is recorded before the payment model is built, so it is logged even if
                // building the model then throws.
                fragment.recordInTrackEvent(
                    "cl_serviceBill_payment",
                    hashMapOf(
                        "billType" to fragment.args.billType,
                        "billAmount" to fragment.args.billAmount
                    )
                )
                fragment.navigateTo(
                    ActionToPayment(
                        paymentModel = PaymentModelEntity(
                            paymentType = PaymentType.serviceBill,
                            amount = fragment.args.billAmount.toLong(),
                            objectModel = BillPaymentObjectModel(
                                billPaymentSubmitRemoteRequest = BillPaymentSubmitRemoteRequest(
                                    billId = fragment.args.billNumber,
                                    transactionInfo = BillTransactionInfo(
                                        billUniqueId = fragment.args.billId,
                                        title = fragment.binding.descriptionLayout.descriptionInput.text.toString()
                                    ),
                                    payId = fragment.args.billPayId,
                                    alias = fragment.viewModel.paymentType,
                                    visible = fragment.viewModel.isReady
                                ),
                                utilityBillPrepaymentArgs = UtilityBillPrepaymentArgs(
                                    billId = fragment.args.billId,
                                    billType = fragment.args.billType,
                                    billNumber = fragment.args.billNumber,
                                    billPayId = fragment.args.billPayId,
                                    billAmount = fragment.args.billAmount,
                                    dueDate = fragment.args.dueDate,
                                    message = fragment.args.message
                                )
                            ),
                            title = fragment.binding.toolbar.title.text.toString(),
                            description = fragment.binding.descriptionLayout.descriptionInput.text.toString()
                        )
                    )
                )
                Unit
            }
            // Throws rather than returning null, which keeps the non-null Any return type; the
            // message includes the fragment's toString.
            1 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments") // fragment arguments
            else -> fragment // the fragment itself
        }
    }
}

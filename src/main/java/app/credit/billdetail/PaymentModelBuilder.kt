/*
 * Builds a credit payment request for one installment bill and navigates to the payment screen
 * when invoked. It reads the selected id from the shared reference at call time, records the bill
 * id on the fragment's view model, builds display rows for the bill amount and fine, and wraps
 * them with the bill in a PaymentModelEntity handed to ActionToPaymentDirections.
 */
package app.credit.billdetail

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentDetailsObjectModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.util.joinToSpaceSeparator
import com.telnorio.ewano.data.consts.InstallmentStatus
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailsFragments
import app.helpers.formatPersianNumber
import kotlin.jvm.internal.Ref

internal class PaymentModelBuilder(
    private val fragment: InstallmentDetailsFragments,
    private val bill: InstallmentBillEntity,
    private val selectedIdRef: Ref.ObjectRef<String>,
) : () -> Unit {

    override fun invoke() {
        // Read on each invocation, so the latest value written into the reference becomes the
        // order id.
        val selectedId = selectedIdRef.element
        // The object model's selectedId is the bill id, not the value from the reference.
        val model = InstallmentDetailsObjectModel(
            selectedId = bill.id,
            bill = bill
        )

        // Set before navigating, so the view model holds the id of the bill being paid.
        fragment.viewModel.installmentId = bill.id

        // The first row shows the amount without the fine: amount 1200000 with fine 200000
        // displays 1000000, passed through formatPersianNumber and joinToSpaceSeparator and
        // followed by the money_type string.
        val items = buildList {
            add(
                PaymentInfoEntity(
                    key = fragment.getString(R.string.bill_money),
                    value = "${(bill.amount - bill.fine).toString().formatPersianNumber().joinToSpaceSeparator()}${fragment.getString(R.string.money_type)}",
                    false,
                )
            )
            // Fine rows are shown highlighted when the fine is positive and its status is ACTIVE;
            // otherwise rows carrying the bill's own fine are added.
            if (bill.fine > 0 && bill.fineStatus == InstallmentStatus.ACTIVE.toString()) {
                // Two red rows carry the fine; the second is keyed by a literal string resource
                // id.
                add(
                    PaymentInfoEntity(
                        key = fragment.getString(R.string.bill_fine),
                        value = "${bill.fine.toString().formatPersianNumber().joinToSpaceSeparator()}${fragment.getString(R.string.money_type)}",
                        hasTextWithColour = true,
                        hexColor = R.color.red,
                    )
                )
                add(
                    PaymentInfoEntity(
                        key = fragment.getString(2132017605),
                        value = "${bill.fine.toString().formatPersianNumber().joinToSpaceSeparator()}${fragment.getString(R.string.money_type)}",
                        true,
                        hexColor = R.color.red,
                    )
                )
            } else {
                add(
                    PaymentInfoEntity(
                        key = fragment.getString(R.string.bill_fine),
                        value = "${bill.fine.toString().formatPersianNumber().joinToSpaceSeparator()}${fragment.getString(R.string.money_type)}",
                        hasTextWithColour = true,
                        hexColor = R.color.red,
                    )
                )
                add(
                    PaymentInfoEntity(
                        key = fragment.getString(2132017605),
                        value = "${bill.fine.toString().formatPersianNumber().joinToSpaceSeparator()}${fragment.getString(R.string.money_type)}",
                        true,
                        hexColor = R.color.red,
                    )
                )
            }
        }

        model.toString()

        // The charged amount is totalAmount, not the amount-minus-fine shown in the first row; the
        // order id is the reference value read at the start.
        val paymentModel = PaymentModelEntity(
            paymentType = PaymentType.CREDIT,
            amount = bill.totalAmount,
            orderId = selectedId,
            object_model = model,
            items = items
        )

        fragment.navigateTo(ActionToPaymentDirections(paymentModel))
    }
}

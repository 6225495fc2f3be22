/*
 * Wraps one action on DebtsFragment as a no-argument function, and kind picks the action. Kind 0
 * refreshes and 1 navigates back. Kind 2 builds a payment model from the view model totals and
 * fragment arguments, then hands it to the UI thread. Kind 3 returns the fragment's arguments, and
 * any other kind returns the fragment itself. Callers get Any? and must cast the result for their
 * kind.
 */
package app.debtpayment.async

import androidx.navigation.fragment.findNavController
import app.concurrent.TaskRunnable
import app.helpers.formatPersianNumber
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PrileRaNativePaymentEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentInfoEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.util.joinToSpaceSeparator
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment

class DebtsFragmentLambda(
    val context: DebtsFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> context.refresh()
            1 -> context.navigateBack()
            2 ->
                run {
                    // totalAmount already includes totalFine, so the principal row shows their
                    // difference. For example, a total of 1,000,000 with a fine of 50,000 gives
                    // rows of 950,000 principal, 50,000 interest and 1,000,000 total debt.
                    val amount = context.viewModel.totalAmount
                    val description = context.getString(R.string.payment_description)
                    // Throws when the current destination has no route or the route has no second segment
                    val date =
                        context.findNavController()
                            .currentDestination
                            ?.route!!
                            .split(
                                "/",
                            )[1]

                    // Each row pairs a label with a formatted amount followed by the rial unit
                    // string.
                    val items = mutableListOf<PaymentInfoEntity>()
                    items.add(
                        PaymentInfoEntity(
                            context.getString(R.string.principal_amount),
                            (amount - context.viewModel.totalFine).toString().formatPersianNumber().joinToSpaceSeparator() +
                                context.getString(R.string.rlRial),
                            hasBadge = false,
                        ),
                    )
                    // With no positive fine, only the principal row is added, and it then equals
                    // the full amount.
                    if (context.viewModel.totalFine > 0) {
                        items.add(
                            PaymentInfoEntity(
                                context.getString(R.string.interest),
                                context.viewModel.totalFine.toString().formatPersianNumber().joinToSpaceSeparator() +
                                    context.getString(R.string.rlRial),
                                hasTextWithColour = true,
                                hexColor = R.color.interest_text_color,
                            ),
                        )
                        items.add(
                            PaymentInfoEntity(
                                context.getString(R.string.totalDebt),
                                amount.toString().formatPersianNumber().joinToSpaceSeparator() +
                                    context.getString(R.string.rlRial),
                                hasBadge = true,
                                hexColor = R.color.interest_text_color,
                            ),
                        )
                    }

                    val paymentData =
                        PaymentModelEntity(
                            paymentType = PaymentType.prilera,
                            amount = amount.toLong(),
                            description = description,
                            objectModel =
                                PrileRaNativePaymentEntity(
                                    clientId = "YOUR_MERCHANT_ID",
                                    orderType = "CC_RECHARGE",
                                    creditAccountId = context.args.creditAccountId,
                                    isOrgUser = context.args.isOrganizeUser,
                                    balanceId = (context.args.balanceId),
                                    requestBody = context.viewModel.buildPayRequestBody(),
                                ),
                            extraPaymentInfoObj = ArrayList(items),
                        )
                    // runOnUiThread runs the task at once if called on the UI thread; otherwise it
                    // posts the task to that thread's queue.
                    context.requireActivity().runOnUiThread(
                        TaskRunnable(11, context, paymentData),
                    )
                }
            // A fragment without arguments makes this throw IllegalStateException instead of
            // returning null.
            3 -> context.arguments ?: error("Fragment $context has null arguments")
            else -> context
        }
}

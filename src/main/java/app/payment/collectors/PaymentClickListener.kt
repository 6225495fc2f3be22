/*
 * Click listener whose kind picks one of two actions on the payment screen. Kind 0 records a pay
 * or retry-pay screen name, then either confirms the payment directly or first asks the view model
 * to calculate the amount across balances. Any other kind navigates back, first publishing a
 * fragment result when the payment came from the QR scanner.
 */
package app.payment.collectors

import android.view.View
import androidx.core.os.bundleOf
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment

class PaymentClickListener(
    private val fragment: PaymentFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The action text decides retry versus first attempt; each case sets a generic
                // screen name, then one prefixed with the lowercased payment type.
                if (fragment.binding.actionText.text == fragment.getString(R.string.txt_dialog_retry)) {
                    fragment.setCurrentScreen("_retry_pay", false)
                    fragment.setCurrentScreen("${fragment.args.paymentModel.paymentType.toString().lowercase()}_retry_pay", false)
                } else {
                    fragment.setCurrentScreen("_pay", false)
                    fragment.setCurrentScreen("${fragment.args.paymentModel.paymentType.toString().lowercase()}_pay", false)
                }
                // With no balance items the payment is confirmed at once; otherwise the amount is
                // calculated against the used balance ids and sub balances.
                if (fragment.balanceItems.isEmpty())
                    fragment.viewModel.confirmPayment()
                else fragment.viewModel.calculateAmount(
                    payableAmount = fragment.amount.toString(),
                    mainBalanceConstraint = fragment.usedBalanceIds,
                    availableSubBalances = fragment.subBalances
                )
            }

            else -> {
                fragment.navigateBackToConfig()
                if (fragment.args.paymentModel.paymentType == PaymentType.qrScanner) {
                    // Publishes true under the BACK_FROM_PAYMENT key so a listener on that key can
                    // tell the user came back from payment.
                    android.support.v4.media.session.FragmentResults.setResult(
                        bundleOf("BACK_FROM_PAYMENT" to true),
                        fragment,
                        "BACK_FROM_PAYMENT"
                    )
                    fragment.navigateBack()
                } else fragment.navigateBack()
            }
        }
    }
}

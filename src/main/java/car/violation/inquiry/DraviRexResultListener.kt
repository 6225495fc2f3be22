/*
 * Handles a fragment result for DraviRexAllInquiryFragment, with the constructor's action number
 * choosing the branch. Action 0 reads a payment result from the bundle. When its status is true,
 * it passes the current violation id and the used balances to viewModel.belviNia. Any other action
 * sets the activity title from the decapitalized class name of
 * DraviRexLastInquiryContainerFragment.
 */
package car.violation.inquiry

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.helpers.classNameDecapitalized
import app.timer.notification.getPaymentResult
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment

class DraviRexResultListener(
    private val host: com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment,
    private val id: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val fragment = host
        val action = id

        when (action) {
            0 -> {
                val paymentResult: PaymentNavigationResul? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getPaymentResult()
                    } else {
                        // Before Android 13 the result is read under the key PAYMENT_CONFIRMED; a
                        // missing entry gives null.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
                    }
                paymentResult.toString()
                // A null result or a false status leaves the view model untouched.
                paymentResult?.let { payment ->
                    if (payment.status) {
                        // A missing violation yields an empty id rather than skipping the call.
                        val violationId = fragment.viewModel.violation?.id.orEmpty()
                        fragment.viewModel.belviNia(violationId, payment.usedBalances)
                    }
                }
            }

            else -> {
                fragment.tag
                fragment.setActivityTitle(DraviRexLastInquiryContainerFragment::class.classNameDecapitalized)
            }
        }
    }
}

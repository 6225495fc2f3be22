/*
 * Fragment-result callback chosen by kind. For 0 it reads the payment result from the bundle and,
 * only when its status is true, puts the submitted child screen into its submitted state and asks
 * that screen's view model to pay its violations with the balances used. Any other kind only sets
 * the activity title. The request key is never read.
 */
package app.car.violation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment

class DraviRexResultListener(
  private val fragment: DraviRexLastInquiryContainerFragment,
  // 0 handles the payment result, any other value hands the fragment's class name back to it
  private val kind: Int,
) : (String, Bundle) -> Unit {
  override fun invoke(requestKey: String, bundle: Bundle) {
    when (kind) {
      0 -> {
        // API 33 and newer use the typed lookup, while older releases cast the untyped value; a
        // missing key gives null either way, so nothing is paid.
        val paymentResult: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
          bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java) else
          bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?

        fragment.submittedFragment?.let {
          if (paymentResult?.status == true) {
            it.showSubmittedState()
            // The plate, and the violation ids kept when this payment was started.
            it.viewModel.payViolations(
              it.violationStatus,
              paymentResult.usedBalances,
              LatestInquiryPaymentModel(
                it.viewModel.plate,
                it.viewModel.loadingHelper
              )
            )
          }
        }
      }
      else -> fragment.setActivityTitle(DraviRexLastInquiryContainerFragment::class.classNameDecapitalized)
    }
  }
}

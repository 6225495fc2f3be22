/*
 * Handles results delivered to the driving licence fragment under a request key, with kind
 * choosing the branch. Kind 0 reads a payment outcome and, on success, starts the submission. Any
 * other kind only resets the activity title.
 */
package app.drivinglicense.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment

class PaymentResultListener(
    private val fragment: DrivingLicenseFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // API 33 and later use the typed getParcelable. Older versions use the untyped
                // call, and as? turns a value of another type into null, which counts as failure.
                val result: PaymentNavigationResul? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as? PaymentNavigationResul
                }
                result?.status
                if (result != null && result.status) {
                    // The balances are stored before submit because the collector's kind 2 branch
                    // reads cachedItems when the submit response succeeds. Both input states must
                    // be non-null, or !! throws.
                    fragment.cachedItems = result.usedBalances

                    fragment.viewModel.submit(
                        ShayradSubmitRequestBody(
                            fragment.viewModel.inputOneState.value!!,
                            fragment.viewModel.inputTwoState.value!!, "DRIVING_LICENSE"
                        )
                    )
                } else {
                    fragment.showMessage("پرداخت ناموفق")
                }
            }

            else -> {
                fragment.tag
                fragment.setActivityTitle(DrivingLicenseFragment::class.java.simpleName)
            }
        }
    }
}

/*
 * Handles a fragment result. The type chosen at construction decides what is done with it. Type 0
 * reads a payment result from the bundle. When that result is present and its status is true, it
 * builds a PASSPORT submit request from the view model's national code and phone number states and
 * submits it along with the result's used balances. Any other type only sets the activity title.
 */
package app.passport

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.helpers.classNameDecapitalized
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment

/**
 * کلاس شنودگر برای دریافت نتیجه پرداخت
 */
// type 0 handles the payment result, any other value forwards the result to the fragment
class PassportResultListener(private val fragment: PassportFragment, private val type: Int) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {

        when (type) {
            0 -> {
                // From TIRAMISU on, the typed getParcelable is used. Older versions use the
                // untyped call with a safe cast, so a value of the wrong type becomes null.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as? PaymentNavigationResul
                }

                result.toString()

                // A null result or a false status skips the submit and the keyboard hiding. The
                // listener clearing below runs either way.
                if (result != null && result.status) {

                    val request = ShayradSubmitRequestBody(
                        nationalCode = fragment.viewModel.nationalCodeState.value,
                        mobileNumber = fragment.viewModel.phoneNumberState.value,
                        type = "PASSPORT"
                    )

                    request.toString()
                    fragment.viewModel.submitShayrad(request, result.usedBalances)
                    fragment.hideKeyboardInFragment()
                }
                // Reached for every type-0 result, whether or not a submit took place.
                android.support.v4.media.session.FragmentResults.clearResultListener(fragment)
            }
            else -> {
                // Every type other than 0 sets the title from the fragment class name.
                fragment.setActivityTitle(PassportFragment::class.classNameDecapitalized)
            }
        }
    }

}

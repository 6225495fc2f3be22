/*
 * Wraps the OTP fragment's view binding as a function object: invoking the shared instance with
 * the fragment's root view binds and returns FragmentAuthenticationOtpBinding.
 */
package app.session

import android.view.View
import com.telnorio.ewano.databinding.FragmentAuthenticationOtpBinding

class FragmentBindingReference : (View) -> FragmentAuthenticationOtpBinding {

    companion object {
        val instance = FragmentBindingReference()
    }

    override fun invoke(view: View): FragmentAuthenticationOtpBinding {
        return FragmentAuthenticationOtpBinding.bind(view)
    }
}

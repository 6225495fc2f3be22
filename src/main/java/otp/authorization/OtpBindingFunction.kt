/*
 * Turns an inflated root view into its FragmentAuthenticationOtpBinding through the generated bind
 * method, with one shared INSTANCE.
 */
package otp.authorization

import android.view.View
import com.telnorio.ewano.databinding.FragmentAuthenticationOtpBinding

class OtpBindingFunction : (View) -> FragmentAuthenticationOtpBinding {
    override fun invoke(p0: View): FragmentAuthenticationOtpBinding =
        FragmentAuthenticationOtpBinding.bind(p0)

    companion object {
        @JvmField
        val INSTANCE = OtpBindingFunction()
    }
}

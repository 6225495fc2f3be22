/*
 * Turns the generated bind call for the authentication OTP layout into a one-argument function
 * from View to its binding. The companion exposes one shared instance as a static field for
 * callers that take such a function.
 */
package app.creditTransfer

import android.view.View
import com.telnorio.ewano.databinding.FragmentAuthenticationOtpBinding

class AuthOtpBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<View, FragmentAuthenticationOtpBinding> {

    override fun invoke(view: View): FragmentAuthenticationOtpBinding {
        return FragmentAuthenticationOtpBinding.bind(view)
    }

    companion object {

        @JvmField
        val instance = AuthOtpBindingFunction(1, FragmentAuthenticationOtpBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentAuthenticationOtpBinding;",0)
    }
}

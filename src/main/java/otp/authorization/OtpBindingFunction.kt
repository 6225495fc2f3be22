package otp.authorization

import android.view.View
import com.telnorio.ewano.databinding.FragmentAuthenticationOtpBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps the static bind as a (View) -> binding function; the descriptor string names the method it
 * references.
 */
class OtpBindingFunction : FunctionReferenceImpl(
    1,
    FragmentAuthenticationOtpBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentAuthenticationOtpBinding;",
    0,
), (View) -> FragmentAuthenticationOtpBinding {
    override fun invoke(p0: View): FragmentAuthenticationOtpBinding =
        FragmentAuthenticationOtpBinding.bind(p0)

    companion object {
        @JvmField
        val INSTANCE = OtpBindingFunction()
    }
}

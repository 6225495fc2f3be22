/*
 * Acts as a no-argument callback for the login OTP fragment, with the action picked by the kind
 * given when it is built.
 */
package app.login.otp

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.ui.dialog.DateUtils
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import kotlinx.coroutines.launch

// kind 0 submits the entered code, 1 returns the fragment's arguments, any other value returns the fragment
internal class OtpFragmentLambda(
    fragment: LoginOtpFragment,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {

    private val fragment = fragment

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Locks the OTP field and puts the confirm button in its loading state before the
                // code is read and sent.
                fragment.binding.etOtpNumber.isFocusable = false
                fragment.binding.etOtpNumber.isClickable = false
                fragment.binding.btnConfirm.setLoading(true)
                val viewModel: LoginOtpFragmentViewModel = fragment.viewModel
                // The code is read and normalized on the calling thread, and only the login call
                // runs in the launched coroutine.
                val verifyCode = DateUtils.normalize(fragment.binding.etOtpNumber.text.toString())
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                    viewModel.LoginLauncher(verifyCode)
                }
                return Unit
            }
            1 -> {
                // Works like requireArguments: a fragment without arguments throws instead of
                // returning null.
                val requireArguments: Bundle = fragment.arguments
                    ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
                return requireArguments
            }
            else -> return fragment
        }
    }
}

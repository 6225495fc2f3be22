/*
 * Applies values from the referral screen's two flows to its fragment, with behaviour fixed by the
 * mode given at construction: the number flow updates referralNumber, and the request flow drives
 * the check button and navigation.
 */
package app.login.otp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.flow.FlowCollector

// mode 0 collects the referral number, any other mode collects the request state
class ReferralStateCollector(private val fragment: ReferralNumberFragment, private val mode: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // A non-String value throws ClassCastException here, so mode 0 must only collect a
                // String flow.
                val number = value as String
                android.util.Log.d(fragment.tag, "phone number?")
                fragment.referralNumber = number
            }
            else -> {
                // A value that is not a ResponseState throws here. Loading leaves the button as it
                // is, while both Success and Error stop its loading before navigating or showing
                // the error.
                when (value as ResponseState<*>) {
                    is ResponseState.Success<*> -> {
                        fragment.binding.btnCheck.setLoading(false)
                        fragment.navigateTo(ActionOnlyNavDirections(2131361909))
                    }
                    is ResponseState.Error<*> -> {
                        fragment.binding.btnCheck.setLoading(false)
                        fragment.showLocalException(value.localException!!)
                    }
                    is ResponseState.Loading -> {
                    }
                }
            }
        }
    }

}

/*
 * Pushes one given response state into the view model's referralChannel when invoked; the call
 * suspends for as long as emit does.
 */
package app.login.otp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel

class ReferralNumberStateEmitter(private val model: ReferralNumberViewModel, private val response: ResponseState<*>) {
    suspend operator fun invoke() {
        model.referralChannel.emit(response)
    }
}

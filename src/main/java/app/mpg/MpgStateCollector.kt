/*
 * Drives MpgFragment's UI from each request-type and response-state pair its view model emits.
 * Loading turns loading on. Error first shows the exception; then both Error and Success clear the
 * fragment state matching the request type and turn loading off. Any other state is ignored.
 */
package app.mpg

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector

class MpgStateCollector(private val fr: MpgFragment) :
    FlowCollector<Pair<MpgRequestType, ResponseState<*>>> {
    override suspend fun emit(value: Pair<MpgRequestType, ResponseState<*>>) {
        val type = value.first
        val state = value.second
        type.name
        when (state) {
            is ResponseState.Error -> {
                fr.showLocalException(state.localException)
                // Clearing comes after the exception is shown. Request types other than NORMAL,
                // OTP and PAY clear nothing but still end loading below.
                when (type) {
                    MpgRequestType.NORMAL -> fr.clearNormal()
                    MpgRequestType.OTP -> fr.clearOtp()
                    MpgRequestType.PAY -> fr.clearPay()
                    else -> Unit
                }
                fr.setLoading(false)
                state.localException
            }

            ResponseState.Loading -> fr.setLoading(true)
            is ResponseState.Success<*> -> {
                // Success clears exactly as Error does, without showing anything extra.
                when (type) {
                    MpgRequestType.NORMAL -> fr.clearNormal()
                    MpgRequestType.OTP -> fr.clearOtp()
                    MpgRequestType.PAY -> fr.clearPay()
                    else -> Unit
                }
                fr.setLoading(false)
                state.data.toString()
            }

            else -> Unit
        }
    }
}

package app.session

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Routes each response from an OTP flow to the view model; kind 0 serves the OTP request flow and
 * any other kind the send-OTP flow.
 */
class OtpResponseCollector(
    private val vm: AuthenticationOtpFragmentVM,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Both branches delegate to handleResponse, which does its own switch on kind.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                handleResponse(value as ResponseState<*>)
            }

            else -> {
                handleResponse(value as ResponseState<*>)
            }
        }
    }

    suspend fun handleResponse(response: ResponseState<*>) {
        when (kind) {
            0 -> {
                // Hand the OTP request result over to the view model on the main dispatcher
                withContext(vm.coroutineDispatchers.mainDispatchers()) {
                    vm._results.emit(response)
                }

                val responseData = response.data
                val logMessage = Gson().toJson(responseData)
            }

            else -> {
                // Any kind other than 0 goes to the events flow rather than the results flow, on the main
                // dispatcher like the request path.
                withContext(vm.coroutineDispatchers.mainDispatchers()) {
                    vm._event.emit(response)
                }

                val className = vm.className
                val responseData = response.data
                val logMessage = Gson().toJson(responseData)
            }
        }
    }
}

/*
 * Reports the favourite-count limit by emitting a ResponseState.Error onto vm.responseState. The
 * error wraps a LocalException that carries a fixed user-facing message.
 */
package app.charity

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

suspend fun charityLimitErrorEmitter(vm: CharityFragmentVM) {
    val flow = vm.responseState
    val err = ResponseState.Error<Any>(LocalException(errorMessage = "خیریه مورد علاقه بیشتر از سه خیریه نمیتواند باشد."))
    flow.emit(err)
}

/*
 * Flow collector that casts each value to ResponseState and emits it on the OTP view model's
 * otpFlow; case 0 emits directly, while other cases go through collectState.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.bottom_sheet.GeneralRequestOtpBSHVM
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseStateCollector(
    private val vm: GeneralRequestOtpBSHVM,
    private val caseIndex: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // A null or non-ResponseState value makes this cast throw, ending the collection.
            0 -> vm.otpFlow.emit(value as ResponseState<*>)
            else -> collectState(value as ResponseState<*>)
        }
    }

    suspend fun collectState(state: ResponseState<*>) {
        vm.otpFlow.emit(state)
        // string form is computed but not used
        Objects.toString(state)
    }
}

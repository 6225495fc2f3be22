/*
 * Pushes one ResponseState, of any type argument, into the view model's mutableEvents as a
 * suspending block run inside a coroutine scope.
 */
package privoto

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.CoroutineScope

class EmitResponseLambda(private val state: ResponseState<*>, private val vm: PrivoToPDPPrePaymentFragmentVM) {

    suspend operator fun invoke(scope: CoroutineScope) {
        vm.mutableEvents.emit(state)
    }
}

/*
 * Pushes one stored response state into the view model's response flow when run as a suspend
 * block.
 */
package app.packages

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM
import kotlinx.coroutines.CoroutineScope

class ResponseStateEmitter(
    private val vm: PackagesPLPFragmentVM,
    private val responseState: ResponseState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.responseStateFlow.emit(responseState)
    }

}

/*
 * Emits one response state into the view model's responseStateFlow when the instance is called as
 * a suspend function.
 */
package lorberel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel

class EmitResponseState(
    val viewModel: LorbeRelAndContractViewModel,
    val responseState: ResponseState<*>,
) {
    suspend operator fun invoke() {
        viewModel.responseStateFlow.emit(responseState)
    }

}

package lorberel

import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of a rules/contract request to the view model flow that the screen collects;
 * [tag] names the request: 0 contract text, 1 rules text, 2 contract verification, 3 rules
 * verification.
 */
class LorbeRelAndContractCollector(
    private val viewModel: LorbeRelAndContractViewModel,
    private val tag: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value ?: return
        when (tag) {
            0 -> viewModel.contractFlow.emit(state)
            1 -> viewModel.rulesFlow.emit(state)
            2 -> viewModel.viewFlow.emit(state)
            else -> viewModel.errorFlow.emit(state)
        }
    }
}

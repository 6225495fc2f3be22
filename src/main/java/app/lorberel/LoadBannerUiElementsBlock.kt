package app.lorberel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Puts each rules (kind 0) or contract (kind 1) response state into the view model's policy state. */
class LoadBannerUiElementsBlock(
    private val viewModel: PrileRaRulesAndContractViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.policyState.value = kind to value as ResponseState<*>
    }
}

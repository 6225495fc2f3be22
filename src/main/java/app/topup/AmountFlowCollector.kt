/*
 * Watches the view model's amount state for the top-up amount screen and, on every value, updates
 * the input error and the pay button; invoke keeps suspending while the collecting coroutine runs.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AmountFlowCollector(private val fragment: TopUpCustomPDPAmountFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val amountFlow = fragment.viewModel.amountState
        // The pay button is only enabled while an amount is entered.
        amountFlow.collectLatest { text ->
            fragment.viewBinding.amountInput.setError("")
            fragment.viewBinding.payBtn.setLbIsEnable(text.isNotEmpty())
            fragment.operatorName = text
            val tag = fragment.logTag
        }
    }
}

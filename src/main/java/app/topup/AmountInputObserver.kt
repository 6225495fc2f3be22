/*
 * Handles a value for the top-up amount screen, with caseIndex choosing the work: case 0 applies a
 * pair of strings to the amount views and the amount state, and any other index sets up the pay
 * button's listener.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment

class AmountInputObserver(val fragment: TopUpCustomPDPAmountFragment, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 needs a Pair. Any other value throws ClassCastException here, and the
                // String element types are only checked when the elements are used.
                @Suppress("UNCHECKED_CAST")
                val pair: Pair<String, String> = value as Pair<String, String>
                // An amount starting with zero clears the input field.
                if (pair.first.startsWith("0")) {
                    fragment.viewBinding.amountInput.setText("")
                }
                fragment.viewBinding.amountText.setText(pair.second)
                val first = pair.first
                // The state keeps the first string even when a leading zero has just cleared the
                // field. This write is the value AmountFlowCollector picks up.
                fragment.viewModel.amountState.value = pair.first
            }
            else -> {
                BaseFragment.setupViewListener(fragment.viewBinding.payBtn)
            }
        }
    }
}

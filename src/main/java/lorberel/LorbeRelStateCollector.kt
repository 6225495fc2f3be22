/*
 * FlowCollector shared by the fragment's state flows, with action choosing how each ResponseState
 * is rendered. Modes 0 and 1 drive the full-screen loader and load the returned entity's rule text
 * as HTML. Mode 2 and every mode above it drive the loading button and navigate on success: mode 2
 * goes to FutureBlockRunnable, and the others go to the contract screen with the RULE type. In
 * each mode an error stops the active loader and shows the local exception. The collector classes
 * use mode 0 for rules, 1 for contract, 2 for view and 3 for error state.
 */
package lorberel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.LorbeRelEntity
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import kotlinx.coroutines.flow.FlowCollector

class LorbeRelStateCollector(
    private val fragment: LorbeRelAndContractFragment,
    private val action: Int
) : FlowCollector<Any> {

    override suspend fun emit(state: Any) {
        // The view model's flows carry Any; each value is one of the request's states.
        val value = state as ResponseState<*>
        when (action) {
            0 -> {
                with(fragment) {
                    when (value) {
                        is ResponseState.Success -> {
                            showLoading(false)
                            // The cast is nullable, so a null payload, or one with no rule, loads
                            // an empty string instead of failing.
                            val data = value.data as LorbeRelEntity?
                            LorbeRelAndContractFragment.loadHtmlContent(this, data?.rule ?: "")
                        }
                        is ResponseState.Error -> {
                            showLoading(false)
                            showLocalException(value.localException)
                        }
                        is ResponseState.Loading -> showLoading(true)
                    }
                }
            }
            // This branch is identical to mode 0: the contract response is also read as
            // LorbeRelEntity, and its rule field is shown.
            1 -> {
                with(fragment) {
                    when (value) {
                        is ResponseState.Success -> {
                            showLoading(false)
                            val data = value.data as LorbeRelEntity?
                            LorbeRelAndContractFragment.loadHtmlContent(this, data?.rule ?: "")
                        }
                        is ResponseState.Error -> {
                            showLoading(false)
                            showLocalException(value.localException)
                        }
                        is ResponseState.Loading -> showLoading(true)
                    }
                }
            }
            2 -> {
                with(fragment) {
                    when (value) {
                        is ResponseState.Success -> {
                            // The button spinner is stopped before navigating away.
                            binding.loadingButton.setLoading(false)
                            navigateTo(FutureBlockRunnable())
                        }
                        is ResponseState.Error -> {
                            binding.loadingButton.setLoading(false)
                            showLocalException(value.localException)
                        }
                        is ResponseState.Loading -> {
                            binding.loadingButton.setLoading(true)
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    when (value) {
                        is ResponseState.Success -> {
                            binding.loadingButton.setLoading(false)
                            navigateTo(ActionToContractFragment(rulesType = CreditContractType.RULE))
                        }
                        is ResponseState.Error -> {
                            binding.loadingButton.setLoading(false)
                            showLocalException(value.localException)
                        }
                        is ResponseState.Loading -> {
                            binding.loadingButton.setLoading(true)
                        }
                    }
                }
            }
        }
    }
}

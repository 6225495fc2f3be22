/*
 * Turns emissions from five ResultFragment view model flows into UI updates. Each observer class
 * collects one flow with its own caseIndex, and emit branches on that index to cast the value and
 * act on it. Success results drive the button, info view, fragment result or an HTML dialog.
 * Errors go to showLocalException. All work reaches the fragment's binding, its parent fragment
 * and the parent fragment manager.
 */
package app.prilera.activation

import android.os.Bundle
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PrileRaWebViewFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment

/**
 * Collector for the view model flows of [ResultFragment].
 * Behavior branches by [caseIndex].
 */
class ActivationStateCollector(
    private val fragment: ResultFragment,
    private val caseIndex: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    /**
     * Runs once per emitted value on the collecting coroutine. caseIndex is fixed at construction,
     * so one collector instance serves exactly one flow.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {

            // Case 0: viewModel.navigationEventsFlow
            0 -> {
                // The unchecked cast throws ClassCastException if this flow ever emits anything
                // other than a ResponseState.
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Success<*> -> {
                        fragment.viewModel.updateWalletBalance()
                        fragment.binding.button1.setLoading(false)
                        // Success and Error both post the "activation_result" key, with SUCCESS or
                        // FAILURE, and then advance the parent. Only Success refreshes the wallet
                        // balance first. If the parent is not a MivaBexParentFragment, the safe
                        // cast makes the step change a no-op.
                        fragment.parentFragmentManager.setFragmentResult(
                            "activation_result",
                            Bundle().apply { putString("activation_state", "SUCCESS") }
                        )
                        (fragment.parentFragment as? MivaBexParentFragment)?.goToNextStep()
                    }

                    is ResponseState.Loading -> {
                    }

                    is ResponseState.Error -> {
                        fragment.binding.button1.setLoading(false)
                        fragment.parentFragmentManager.setFragmentResult(
                            "activation_result",
                            Bundle().apply { putString("activation_state", "FAILURE") }
                        )
                        (fragment.parentFragment as? MivaBexParentFragment)?.goToNextStep()
                    }
                }
            }

            // Case 1: viewModel.resultEventsFlow
            1 -> {
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Success<*> -> {
                        // Success first shows the congratulations header with the balance icon,
                        // then fills the info view with the day-count message.
                        val headerText = fragment.getString(R.string.text_congratulations)
                        val statusIcon = R.drawable.ic_dashboard_balance
                        fragment.showMessageWithIcon(statusIcon, headerText)

                        val sectionTitle = fragment.getString(R.string.close_credit_activation)
                        val messageTemplate = fragment.getString(R.string.date_remaining_custom_message)
                        // A null duration makes the inserted text "null". replace swaps every
                        // lowercase x in the template, so a template "x days left" with currentDay
                        // 12 reads "12 days left".
                        val duration = state.data as PrileRaDurationEntity?
                        val messageText = messageTemplate.replace("x", duration?.currentDay.toString())
                        fragment.binding.infoView.showInfo(sectionTitle, messageText, true)
                    }

                    is ResponseState.Loading -> {
                    }

                    is ResponseState.Error -> {
                        fragment.showLocalException(state.localException)
                    }
                }
            }

            // Case 2: viewModel.combinedState
            2 -> {
                // combinedState must emit Boolean, and the value directly enables or disables
                // button1.
                val isEnabled = value as Boolean
                fragment.binding.button1.setLbIsEnable(isEnabled)
            }

            // Case 3: viewModel.dialogEventsFlow
            3 -> {
                // Cases 3 and 4 differ only in the dialog title. Loading shows the parent's
                // progress, Success hides it and opens the HTML dialog, and Error reports the
                // exception and then hides it.
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Success<*> -> {
                        (fragment.parentFragment as? MivaBexParentFragment)?.setProgressVisible(false)
                        val title = fragment.getString(R.string.text_activation_disclaimers)
                        // Null HTML is passed on as an empty string rather than omitted, so the
                        // dialog always receives both arguments.
                        val html = state.data as String?
                        PrileRaWebViewFragment().apply {
                            // Both dialog cases show under the same "WebViewFragment" tag in the
                            // parent fragment manager.
                            arguments = Bundle().apply {
                                putString("arg_title", title)
                                putString("arg_html", html ?: "")
                            }
                        }.show(fragment.parentFragmentManager, "WebViewFragment")
                    }

                    is ResponseState.Loading -> {
                        (fragment.parentFragment as? MivaBexParentFragment)?.setProgressVisible(true)
                    }

                    is ResponseState.Error -> {
                        fragment.showLocalException(state.localException)
                        (fragment.parentFragment as? MivaBexParentFragment)?.setProgressVisible(false)
                    }
                }
            }

            // Case 4: viewModel.toastEventsFlow
            else -> {
                // Reached for any caseIndex other than 0 to 3, not only 4, including negative
                // values.
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Success<*> -> {
                        (fragment.parentFragment as? MivaBexParentFragment)?.setProgressVisible(false)
                        val title = fragment.getString(R.string.close_credit_rule)
                        val html = state.data as String?
                        PrileRaWebViewFragment().apply {
                            arguments = Bundle().apply {
                                putString("arg_title", title)
                                putString("arg_html", html ?: "")
                            }
                        }.show(fragment.parentFragmentManager, "WebViewFragment")
                    }

                    is ResponseState.Loading -> {
                        (fragment.parentFragment as? MivaBexParentFragment)?.setProgressVisible(true)
                    }

                    is ResponseState.Error -> {
                        fragment.showLocalException(state.localException)
                        (fragment.parentFragment as? MivaBexParentFragment)?.setProgressVisible(false)
                    }
                }
            }
        }
    }
}

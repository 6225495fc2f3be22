/*
 * Turns emissions from the card view model's flows into UI updates on the add/update card
 * fragment. A single FlowCollector class serves five flows, and the integer mode given at
 * construction decides how each value is read. Modes 0 to 3 expect a ResponseState: Success shows
 * an icon message, stops loading and then calls sendResultAndDismiss, Loading starts the button
 * spinner, and Error shows the error text. Mode 2 differs from the other three only in its success
 * text and in the order of its loading calls. Any other mode expects a Boolean for the submit
 * button's enabled flag.
 */
package cardmanagement

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector functions assign the modes as 0 transfer, 1 origin, 2 destination and 3 hub; 4 is
 * used for submitEnabled, which falls to the Boolean branch.
 */
class ResponseStateObserver(
    private val fragment: CardManagementAddUpdateFragment,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * The value is typed Any? because the same class collects both ResponseState flows and a
     * Boolean flow. A value of the wrong type for the mode makes the unchecked cast throw.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null value or a value that is not a ResponseState throws here, before any UI
                // is touched.
                val responseState = value as ResponseState<*>
                when (responseState) {
                    is ResponseState.Success<*> -> {
                        with(fragment) {
                            showMessageWithIcon(R.drawable.ic_transfer_success, getString(R.string.dialog_origin_location_success))
                            binding.submitButton.setLoading(false)
                            // In every branch the inputs stay disabled; only the button's loading
                            // flag is cleared.
                            setInputsEnabled(false)
                        }
                        // Dismissal runs after the message and button updates, outside the with
                        // block.
                        fragment.sendResultAndDismiss()
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.submitButton.setLoading(true)
                        fragment.setInputsEnabled(false)
                    }

                    is ResponseState.Error<*> -> {
                        with(fragment) {
                            binding.submitButton.setLoading(false)
                            // The string template turns a null localException or errorMessage into
                            // the text "null".
                            showMessage("${responseState.localException?.errorMessage}")
                            setInputsEnabled(false)
                        }
                    }
                }
            }

            1 -> {
                // Mode 1 comes from originEvents and shows the origin success text.
                val responseState = value as ResponseState<*>
                when (responseState) {
                    is ResponseState.Success<*> -> {
                        with(fragment) {
                            showMessageWithIcon(R.drawable.ic_transfer_success, getString(R.string.dialog_origin_location_success))
                            binding.submitButton.setLoading(false)
                            setInputsEnabled(false)
                        }
                        fragment.sendResultAndDismiss()
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.submitButton.setLoading(true)
                        fragment.setInputsEnabled(false)
                    }

                    is ResponseState.Error<*> -> {
                        with(fragment) {
                            binding.submitButton.setLoading(false)
                            showMessage("${responseState.localException?.errorMessage}")
                            setInputsEnabled(false)
                        }
                    }
                }
            }

            2 -> {
                // Mode 2 comes from destinationEvents. It matches mode 1 except for the success text
                // and that inputs are toggled before the button on loading.
                val responseState = value as ResponseState<*>
                when (responseState) {
                    is ResponseState.Success<*> -> {
                        with(fragment) {
                            showMessageWithIcon(R.drawable.ic_transfer_success, getString(R.string.dialog_destination_location_success))
                            binding.submitButton.setLoading(false)
                            setInputsEnabled(false)
                        }
                        fragment.sendResultAndDismiss()
                    }

                    is ResponseState.Loading -> {
                        fragment.setInputsEnabled(false)
                        fragment.binding.submitButton.setLoading(true)
                    }

                    is ResponseState.Error<*> -> {
                        with(fragment) {
                            binding.submitButton.setLoading(false)
                            showMessage("${responseState.localException?.errorMessage}")
                            setInputsEnabled(false)
                        }
                    }
                }
            }

            // Mode 3 matches mode 0 exactly, including the origin success text.
            3 -> {
                val responseState = value as ResponseState<*>
                when (responseState) {
                    is ResponseState.Success<*> -> {
                        with(fragment) {
                            showMessageWithIcon(R.drawable.ic_transfer_success, getString(R.string.dialog_origin_location_success))
                            binding.submitButton.setLoading(false)
                            setInputsEnabled(false)
                        }
                        fragment.sendResultAndDismiss()
                    }

                    is ResponseState.Loading -> {
                        fragment.binding.submitButton.setLoading(true)
                        fragment.setInputsEnabled(false)
                    }

                    is ResponseState.Error<*> -> {
                        with(fragment) {
                            binding.submitButton.setLoading(false)
                            showMessage("${responseState.localException?.errorMessage}")
                            setInputsEnabled(false)
                        }
                    }
                }
            }

            else -> {
                // This branch covers mode 4 and any other unlisted mode. true enables the submit
                // button and false disables it, and a non-Boolean value throws.
                val responseState = value as Boolean
                fragment.binding.submitButton.setLbIsEnable(responseState)
            }
        }
    }
}

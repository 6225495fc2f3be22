/*
 * Click handler for the result fragment. Code 0 puts the activate button into loading and launches
 * contract activation in viewModelScope on the IO dispatcher. Any other code returns the fragment.
 */
package app.prilera.activation

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment
import kotlinx.coroutines.launch

class ResultFragmentRetryAction(private val fragment: ResultFragment, private val action: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                // The button stays in loading after invoke returns, because this class never
                // resets it.
                fragment.binding.activateButton.setLoading(true)
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                    ResultContractActivator(viewModel)()
                }
                Unit
            }

            // Any other action supplies the fragment itself
            else -> fragment
        }
    }
}

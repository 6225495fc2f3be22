/*
 * Turns values from three of the fragment's view-model flows into UI reactions, and the index
 * fixed at construction picks the reaction. Index 0 takes a Boolean and shows or hides the content
 * frame. Index 1 and every other index take a ResponseState. For those, Loading sets the loading
 * flag, and Error clears it and shows a message. Success differs: index 1 starts
 * markWalletCardLost on the view model's scope, while other indices clear loading and navigate.
 */
package app.card.lossreport

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.databinding.FragmentSuccessOfReportLossCardBinding
import com.telnorio.ewano.databinding.getValue
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// region Implementation
class DestinationCardViewHolder(private val fragment: SuccessOfGalnoTiaFragment,
        private val collectorIndex: Int) : FlowCollector<Any?> {
    // region Emit
    override suspend fun emit(value: Any?) {
        // The casts are unchecked, so a flow that emits the wrong type for its index throws
        // ClassCastException inside the collector.
        when(collectorIndex) {
            0 -> (fragment.binding.getValue() as
                    FragmentSuccessOfReportLossCardBinding).contentFrame.getRoot().setVisibility(if (value as Boolean) View.VISIBLE
                    else View.GONE)

            1 -> {
                val emitValue = value as ResponseState<*>
                val booleanValue = emitValue is ResponseState.Success<*>
                // On success here the loading flag is left as it is; it is not cleared before the
                // background call starts.
                if ((booleanValue)) {
                    val tempViewModel = fragment.viewModel
                    tempViewModel.viewModelScope.launch(tempViewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                        tempViewModel.markWalletCardLost()
                    }
                } else if (emitValue is ResponseState.Loading)
                fragment.viewModel.setLoading(true)
                else if (emitValue is ResponseState.Error<*>) {
                    fragment.viewModel.setLoading(false)
                    // Shows the exception's errorMessage when both it and the exception are
                    // present, and otherwise a fixed string resource.
                    fragment.showMessage(emitValue.localException?.errorMessage ?:
                            fragment.getString(2132017722))
                }
            }
            else -> {
                val emitValue = value as ResponseState<*>
                val booleanValue = emitValue is ResponseState.Success<*>
                if ((booleanValue)) {
                    fragment.viewModel.setLoading(false)
                    fragment.navigateTo(ActionOnlyNavDirections(2131361941))
                } else if (emitValue is ResponseState.Loading)
                    fragment.viewModel.setLoading(true) else if (emitValue is ResponseState.Error<*>) {
                    fragment.viewModel.setLoading(false)
                    fragment.showMessage(emitValue.localException?.errorMessage ?:
                            fragment.getString(2132017722))
                }
            }
        }
    }
    // endregion
}
// endregion

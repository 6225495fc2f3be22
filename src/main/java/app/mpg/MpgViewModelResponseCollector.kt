/*
 * Routes each response state from the mpg use case flows by a kind fixed at construction. Kinds 1
 * and 2 only forward the state to y and E. Kind 0 records the new card id in q and pays with it.
 * Kind 3 builds and submits the payment with the returned key. Any other kind forwards to w and
 * pays with the returned card id. Because q and selectedCard are shared view model state, a kind 3
 * submit with no selected card uses whatever id the last kind 0 response left in q.
 */
package app.mpg

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.payments.AddNewCardEntity
import com.telnorio.ewano.core.data.source.entity.payments.GetRandomKeyEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import crypto.NavControllerHelper

class MpgViewModelResponseCollector(
    private val viewModel: MpgViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    private suspend fun handleResponse(value: ResponseState<Any>) {
        if (kind != 0) {
            if (kind != 3) {
                viewModel.w.emit(value)
                if (value is ResponseState.Success) {
                    value.data.toString()
                    viewModel.selectedCard.update {
                        it?.copy(id = (value.data as BankCardEntity?)?.id ?: "")
                    }
                    // The id is read back from selectedCard after the update, so payWithCard
                    // receives the stored value, or an empty string when no card is selected.
                    viewModel.payWithCard((viewModel.selectedCard.value as BankCardEntity?)?.id.orEmpty())
                }
            } else {
                viewModel.A.emit(value)
                if (value is ResponseState.Success) {
                    val key = (value.data as GetRandomKeyEntity?)?.key.orEmpty()
                    // A selected card wins; otherwise the id saved by the add-card step in q
                    // is used.
                    val selectedCardId = if (viewModel.selectedCard.value != null) (viewModel.selectedCard.value as BankCardEntity?)?.id else viewModel.q
                    val requestBody = MpgSubmitRequestBody(
                        selectedCardId.orEmpty(),
                        viewModel.amount.toLong(),
                        NavControllerHelper.toAES(key, viewModel.n.value, viewModel.sharedSecretKey).orEmpty(),
                        NavControllerHelper.toAES(key, viewModel.cvv.value, viewModel.sharedSecretKey).orEmpty(),
                    )
                    requestBody.toString()
                    // The submit runs in viewModelScope on the IO dispatcher, so this call returns
                    // without waiting, and the submit is cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatchers()) {
                        MpgSubmitter(viewModel, requestBody).submit()
                    }
                }
            }
        } else {
            // The id is read before the success check, so a state with null data sets q to an
            // empty string.
            val id = (value.data as AddNewCardEntity?)?.id.orEmpty()
            viewModel.q = id
            viewModel.u.emit(value)
            if (value is ResponseState.Success) {
                viewModel.payWithCard(viewModel.q)
            }
        }
    }

    override suspend fun emit(state: Any?) {
        @Suppress("UNCHECKED_CAST")
        val value = state as ResponseState<Any>
        // For example, kind 2 sends the state straight to E, while kind 7 falls to the else branch
        // and takes the w path in handleResponse.
        when (kind) {
            0, 3 -> handleResponse(value)
            1 -> viewModel.y.emit(value)
            2 -> viewModel.E.emit(value)
            else -> handleResponse(value)
        }
    }
}

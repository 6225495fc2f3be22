/*
 * Maps one bank card response onto the view model: Loading only raises the loading flag, Error
 * lowers it and empties refundOptions, and Success refills refundOptions and bankCardsState from
 * the response data.
 */
package app.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

class CardRefundLoadLambda(
    val state: ResponseState<*>, val viewModel: CardRefundFragmentVM
) {

    /**
     * Applies the bank card response [state] to the view model: loading flag,
     * refund card list and the time of the last successful load.
     */

    fun load(): Unit {

        // Any other state falls to the empty else branch and leaves the view model untouched.
        when (state) {
            is ResponseState.Loading -> viewModel.isLoadingState.value = true
            is ResponseState.Error<*> -> {
                viewModel.apply {
                    hasOriginCards = true
                    isLoadingState.value = false
                    refundOptions.clear()
                }
            }

            is ResponseState.Success<*> -> {
                viewModel.apply {
                    refundOptions.clear()
                    // The data must be an ArrayList at runtime; otherwise the cast throws
                    // ClassCastException after refundOptions was cleared but before the flag,
                    // bankCardsState and cashOutAmount are set. Element types are not checked.
                    refundOptions.addAll(state.data as ArrayList<BankCardEntity>)
                    isLoadingState.value = false
                    hasOriginCards = false
                    bankCardsState.value = state.data as ArrayList<BankCardEntity>
                    cashOutAmount = System.currentTimeMillis()
                }
            }

            else -> {}
        }
    }
}

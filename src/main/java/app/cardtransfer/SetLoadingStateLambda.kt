package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

/**
 * Sets the screen's loading state to the given value.
 */
suspend fun setLoadingStateLambda(viewModel: CardTransferFragmentVM, loading: Boolean): Unit {
    viewModel.isLoading.value = loading;
}

/*
 * Writes a loading flag into the transfer screen's isLoading value. The class wraps the same call
 * as a suspend function that takes a coroutine scope.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

suspend fun setLoadingStateLambda(viewModel: CardTransferFragmentVM, loading: Boolean): Unit {
    viewModel.isLoading.value = loading;
}

/** The same as a coroutine body, as CheckedChangeListener kind 4 launches it. */
class SetLoadingStateLambda(
    private val viewModel: CardTransferFragmentVM,
    private val loading: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = setLoadingStateLambda(viewModel, loading)
}

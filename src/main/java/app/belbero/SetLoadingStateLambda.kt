/*
 * A suspend block that sets the view model's loading state to the given flag, so a coroutine
 * launch can toggle it.
 */
package app.belbero

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM
import kotlinx.coroutines.CoroutineScope

class SetLoadingStateLambda(
    private val viewModel: CreditCardReissueFragmentVM,
    private val loading: Boolean,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { viewModel.loadingState.value = loading; viewModel.tag } }

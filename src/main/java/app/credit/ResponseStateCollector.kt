/*
 * Passes each value of the view model's mutableMessage flow to a mode-2 MivaBexCollector, which
 * handles it as the activation request's ResponseState.
 */
package app.credit

import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the activation request state.
 */
class ResponseStateCollector(
    val fragment: MivaBexFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = MivaBexCollector(fragment, 2)
        fragment.viewModel.mutableMessage.collect(collector)
    }
}

package app.credit

import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The activation request [MivaBexAction] 1 launches: runs [ActiveCreditCollector] for [viewModel].
 * [completion] is the caller's continuation slot, passed as null.
 */
class MivaBexRequest(
    private val viewModel: MivaBexViewModel,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActiveCreditCollector(viewModel).invoke()
    }
}

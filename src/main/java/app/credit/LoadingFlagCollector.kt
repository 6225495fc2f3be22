package app.credit

import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the button enabled state into the fragment's loading button.
 */
class LoadingFlagCollector(
    val fragment: MivaBexFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the calling scope stays active, pushing every buttonEnabled value to
     * the button through collector index 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = MivaBexCollector(fragment, 0)
        fragment.viewModel.buttonEnabled.collect(collector)
    }
}

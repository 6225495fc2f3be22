package app.credit

import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the profile and shows it on the fragment.
 */
class ProfileCollector(
    val fragment: MivaBexFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while the calling scope stays active, rendering every profile emission through
     * collector index 1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = MivaBexCollector(fragment, 1)
        fragment.viewModel.mutableNavigation.collect(collector)
    }
}

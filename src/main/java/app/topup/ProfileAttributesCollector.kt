/*
 * Sends the attributes to the profile update use case and passes every emitted state to
 * TopUpStateCollector with case index 1. It suspends until that flow ends or the coroutine is
 * cancelled.
 */
package app.topup

import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM
import kotlinx.coroutines.CoroutineScope

class ProfileAttributesCollector(
    private val viewModel: TopUpFragmentVM,
    private val attributes: LinkedHashMap<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resultFlow = viewModel.profileUpdateUseCase.updateProfileAttributes(attributes)
        resultFlow.collect(TopUpStateCollector(viewModel, 1))
    }
}

/*
 * Collects the view model's isLoading flow into a StateCollector for the fragment and 19,
 * suspending until that flow completes or the coroutine is cancelled.
 */
package app.session

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import kotlinx.coroutines.CoroutineScope

class CollectPasswordStateLambda(
    private val fragment: PasswordSettingFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.viewModel.isLoading.collect(
            StateCollector(fragment, 19)
        )
    }
}

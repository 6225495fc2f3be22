/*
 * A suspend block, launched by HomeResultListener, that opens the service named by pageName once
 * configuration is available.
 */
package home.navigation

import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.CoroutineScope

internal class PageLoadLambda(
    private val fragment: HomeHostFragment,
    private val pageName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because it awaits first, a result that arrives before configuration loads still opens
        // the page, only later.
        val cfg: NewConfigurationEntity = fragment.viewModel.configurationDeferred.await()
        fragment.openService(code = pageName, configuration = cfg)
        // Clear the launching intent so the page is not opened again
        fragment.activity?.intent = null
    }
}

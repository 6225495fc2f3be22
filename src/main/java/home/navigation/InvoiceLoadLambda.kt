/*
 * A suspend block for launch that waits for the view model's configuration and then opens the
 * service for the invoice number.
 */
package home.navigation

import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.CoroutineScope

internal class InvoiceLoadLambda(
    private val fragment: HomeHostFragment,
    private val invoiceNumber: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // await suspends until configuration is ready. If the coroutine is cancelled first,
        // openService is never called.
        val cfg: NewConfigurationEntity = fragment.viewModel.configurationDeferred.await()
        fragment.openService(code = invoiceNumber, configuration = cfg)
    }
}

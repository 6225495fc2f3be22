package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel
import kotlinx.coroutines.flow.collect
internal suspend fun InvoiceViewModel.creditInfoCollector() {
    // Suspends until the remote profile flow has been consumed by collect().
    profileSharedUseCase.getProfileFromRemote().collect()
}

package app.invoice

import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel
import kotlinx.coroutines.flow.collect as i
internal suspend fun InvoiceViewModel.creditInfoCollector() {
    // Suspends until the remote profile flow has been consumed by i.
    profileSharedUseCase.getProfileFromRemote().i()
}

package app.credit.billdetail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's serverTime flow with collectLatest, so a newer value cancels any
 * handling of the previous one that is still running.
 */
class ServerTimeCollectJob(private val fragment: CreditInstallmentFragment) {
    suspend fun run() {
        fragment.viewModel.serverTime
            .collectLatest(ServerTimeCollector(fragment))
    }
}

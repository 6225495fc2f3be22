package app.prilera.result

import app.melnotix.StateCollector as ViewModelFlowCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel
import kotlinx.coroutines.CoroutineScope

/** Requests a wallet balance update and collects the flow it returns. */
fun PrileRaExitResultViewModel.walletBalanceUpdate(): suspend CoroutineScope.() -> Unit = {
    walletUseCase.updateWalletBalanceFlow().collect(ViewModelFlowCollector(this@walletBalanceUpdate, 3))
}

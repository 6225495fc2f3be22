package app.prilera.result

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultViewModel
import kotlinx.coroutines.CoroutineScope

/** Requests a wallet balance update and collects the flow it returns. */
fun PrileRaExitResultViewModel.walletBalanceUpdate(): suspend CoroutineScope.() -> Unit = {
    walletUseCase.updateWalletBalanceFlow().collect(StateCollector(this@walletBalanceUpdate, 3))
}

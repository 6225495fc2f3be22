package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel

/**
 * Sends the chosen duration for the current credit account; responses go to ResultFlowCollector case
 * 3.
 */
suspend fun ResultViewModel.sendPrileRaBillDuration(duration: Int) {
    prileRaUseCase.sendPrileRaBillDuration(prileRaUseCase.getCreditAccountId(), duration)
        .collect(ResultFlowCollector(this, 3))
}

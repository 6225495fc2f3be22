package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel

/**
 * Results are handled by ResultFlowCollector case 2 for the current credit account.
 */
suspend fun ResultViewModel.loadPrileRaTerms() {
    prileRaUseCase.getPrileRaTerms(prileRaUseCase.getCreditAccountId())
        .collect(ResultFlowCollector(this, 2))
}

package app.prilera.activation

import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultViewModel

/**
 * Results are handled by SaveVellaRelLambda case 2 for the current credit account.
 */
suspend fun ResultViewModel.loadPrileRaTerms() {
    prileRaUseCase.getPrileRaTerms(prileRaUseCase.getCreditAccountId())
        .collect(SaveVellaRelLambda(this, 2))
}

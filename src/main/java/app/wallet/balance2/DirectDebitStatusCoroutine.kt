package app.wallet.balance2

import kotlinx.coroutines.flow.first
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.data.usecase.wallet.CalculateWithDirectDebitUseCaseImp

// Reads the status from the direct debit status use case's flow.
class DirectDebitStatusCoroutine(
    private val useCase: CalculateWithDirectDebitUseCaseImp,
) {

    /**
     * Same call as DirectDebitStatusFlowCoroutine.run, but here the result type admits null.
     */
    suspend fun run(): DirectDebitState? {
        return useCase.directDebitStatusUseCase.getStatus().first() as DirectDebitState?
    }

}

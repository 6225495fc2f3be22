package app.wallet.balance2

import kotlinx.coroutines.flow.first
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.data.usecase.wallet.CalculateWithDirectDebitUseCaseImp

// Reads the status from the direct debit status use case's flow.
class DirectDebitStatusFlowCoroutine(
    private val useCase: CalculateWithDirectDebitUseCaseImp,
) {

    /**
     * Declared non-null, unlike DirectDebitStatusCoroutine.run;
     * CalculateWithDirectDebitCoroutine's state variable takes this non-null type.
     */
    suspend fun run(): DirectDebitState {
        return useCase.directDebitStatusUseCase.getStatus().first() as DirectDebitState
    }

}

/*
 * Acts as a flow block that runs the cancel-credit request and re-emits each value it yields to
 * the downstream collector.
 */
package credit.flow

import com.telnorio.ewano.data.usecase.credit.CancelCreditUseCaseImp

import kotlinx.coroutines.flow.FlowCollector

class CancelCreditLambda(private val useCase: CancelCreditUseCaseImp) :
    suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<Any>) {
        useCase.creditRepository.cancelCredit()
            .collect { value -> downstream.emit(value as Any) }
    }
}

/*
 * Acts as a flow block that collects the SIM status response through SimStatusStateCollector,
 * which maps each state before passing it on.
 */
package credit.flow

import com.telnorio.ewano.data.usecase.credit.CreditSimStatusUseCaseImp

import kotlinx.coroutines.flow.FlowCollector

class SimStatusLambda(private val useCase: CreditSimStatusUseCaseImp) :
    suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<Any>) {
        useCase.creditRepository.simStatus().collect(SimStatusStateCollector(downstream))
    }
}

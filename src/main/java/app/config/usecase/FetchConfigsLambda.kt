/*
 * Builds the four config flows from the use case's repository and combines them. Each combined
 * emission goes to CombineConfigStatesLambda, which writes into the given producer scope. Any
 * exception from building or collecting the flows is printed and swallowed, so the caller gets no
 * error state from it.
 */
package app.config.usecase

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.config.AllConfigsFromRemoteUseCaseImpl
import kotlinx.coroutines.channels.ProducerScope

class FetchConfigsLambda(val useCase: AllConfigsFromRemoteUseCaseImpl) : suspend (ProducerScope<ResponseState<*>>) -> Unit {
  override suspend fun invoke(scope: ProducerScope<ResponseState<*>>) {
    val TAG = useCase.TAG
    try {
      val configStateFlow = useCase.configRepository.getConfig()
      val contentStateFlow = useCase.configRepository.getContent()
      val errorsStateFlow = useCase.configRepository.getErrors()
      val shopConfigFlow = useCase.configRepository.getShopConfigFromRemote()
      // combine emits nothing until every one of the four flows has emitted at least once.
      // collect() suspends until all four flows finish.
      combine(configStateFlow, contentStateFlow, errorsStateFlow, shopConfigFlow, CombineConfigStatesLambda(useCase, scope)).collect()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}

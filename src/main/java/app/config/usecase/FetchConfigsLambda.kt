package app.config.usecase

import com.telnorio.ewano.data.usecase.config.AllConfigsFromRemoteUseCaseImpl
import e9.v
import f9.r0_2

/**
 * Runs the four config requests together and reports one combined state to the given collector.
 */
class FetchConfigsLambda(val useCase: AllConfigsFromRemoteUseCaseImpl) : suspend (v) -> Unit {
  override suspend fun invoke(scope: v) {
    val TAG = useCase.TAG
    try {
      val configStateFlow = useCase.configRepository.getConfig()
      val contentStateFlow = useCase.configRepository.getContent()
      val errorsStateFlow = useCase.configRepository.getErrors()
      val shopConfigFlow = useCase.configRepository.getShopConfigFromRemote()
      r0_2.i(
        r0_2.k(
          configStateFlow, contentStateFlow, errorsStateFlow, shopConfigFlow,
          CombineConfigStatesLambda(useCase, scope)
        )
      )
    } catch (e: Exception) {
      // Failures while building or collecting the flows are only logged; the collector then
      // receives no state for this run.
      e.printStackTrace()
    }
  }
}

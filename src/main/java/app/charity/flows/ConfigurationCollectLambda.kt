package app.charity.flows

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ConfigurationCollectLambda(private val useCase: CharityUseCaseImpl) {
    /**
     * Configuration results reach outer through a MappingCollector built with the number 5.
     */
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        useCase.configSharedUseCase.getConfigurationAsync()
            // The use case wraps the configuration in its state; the mapping (kind 5) takes the configuration itself.
            .map { it.data }
            .collect(MappingCollector(outer, 5))
    }
}

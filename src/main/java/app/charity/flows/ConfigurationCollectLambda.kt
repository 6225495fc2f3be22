package app.charity.flows

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class ConfigurationCollectLambda(private val useCase: CharityUseCaseImpl) {
    /**
     * Configuration results reach outer through a MappingCollector built with the number 5.
     */
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        useCase.configSharedUseCase.getConfigurationAsync()
            .collect(MappingCollector(outer, 5))
    }
}

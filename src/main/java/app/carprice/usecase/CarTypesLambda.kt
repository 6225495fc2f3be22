/*
 * Runs getCarTypes for one brandId and modelId pair as a suspend block shaped like a flow { }
 * body.
 */
package app.carprice.usecase

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.car_price.CarPriceUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CarTypesLambda(
    private val useCase: CarPriceUseCaseImp,
    private val brandId: String,
    private val modelId: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        // Suspends until that flow ends; values go to a MappingCollector holding receiver and 12.
        useCase.carPriceRepository.getCarTypes(brandId, modelId)
            .collect(MappingCollector(receiver, 12))
    }

}

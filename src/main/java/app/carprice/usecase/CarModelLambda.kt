/*
 * Runs getCarModel for one carId as a suspend block shaped like a flow { } body.
 */
package app.carprice.usecase

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.car_price.CarPriceUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CarModelLambda(
    private val useCase: CarPriceUseCaseImp,
    private val carId: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        // Suspends until that flow ends; values go to a MappingCollector holding receiver and 11.
        useCase.carPriceRepository.getCarModel(carId)
            .collect(MappingCollector(receiver, 11))
    }

}

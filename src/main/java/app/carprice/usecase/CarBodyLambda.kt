/*
 * Runs getCarBody for one carId as a suspend block shaped like a flow { } body.
 */
package app.carprice.usecase

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.car_price.CarPriceUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CarBodyLambda(
    private val useCase: CarPriceUseCaseImp,
    private val carId: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        // Suspends until that flow ends; values go to a MappingCollector holding receiver and 9.
        useCase.carPriceRepository.getCarBody(carId)
            .collect(MappingCollector(receiver, 9))
    }

}

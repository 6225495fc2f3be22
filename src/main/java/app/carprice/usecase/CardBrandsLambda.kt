/*
 * Runs getCardBrands, which takes no id, as a suspend block shaped like a flow { } body.
 */
package app.carprice.usecase

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.car_price.CarPriceUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class CardBrandsLambda(
    private val useCase: CarPriceUseCaseImp,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        // Suspends until that flow ends; values go to a MappingCollector holding receiver and 14.
        useCase.carPriceRepository.getCardBrands()
            .collect(MappingCollector(receiver, 14))
    }

}

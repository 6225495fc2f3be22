/*
 * Runs the car-price submission as a suspend block shaped like a flow { } body, feeding its
 * results into a collector that also holds the confirm body.
 */
package app.carprice.usecase

import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.data.usecase.car_price.PayCarPriceUseCaseImp
import kotlinx.coroutines.flow.FlowCollector

class SubmitCarPriceLambda(
    private val useCase: PayCarPriceUseCaseImp,
    private val submitBody: SubmitCarPriceRequestBody,
    private val confirmBody: ConfirmCarPriceRequestBody,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>) {
        // Submits first; confirmBody is only handed to ConfirmCarPriceCollector with useCase and
        // receiver, never sent from this class.
        useCase.carPriceRepository.submitCarPrice(submitBody)
            .collect(
            ConfirmCarPriceCollector(
                useCase,
                confirmBody,
                receiver
            )
        )
    }
}

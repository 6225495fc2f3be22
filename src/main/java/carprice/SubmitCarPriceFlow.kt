/*
 * Sends one car-price submission and reports it to a flow collector. It emits Loading, posts the
 * stored request body, then emits the repository's responseMapper result built from the response
 * and the converted SubmitCarPriceRemoteResponse. Any Exception is printed and emitted as an Error
 * from errorMapper instead of being thrown.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toSubmitCarPriceEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import com.telnorio.ewano.core.data.source.entity.car_price.SubmitCarPriceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import kotlinx.coroutines.flow.FlowCollector

class SubmitCarPriceFlow(
    private val repository: CarPriceRepositoryImp,
    private val requestBody: SubmitCarPriceRequestBody
) {
    /**
     * As an operator, an instance can be called directly, e.g. submitFlow(collector).
     */
    suspend operator fun invoke(
        collector: FlowCollector<ResponseState<SubmitCarPriceEntity?>>
    ) {
        collector.emit(ResponseState.Loading)
        try {

            // The body is fixed at construction, so every call on one instance repeats the same
            // submission.
            val response = repository.webService.submitCarPrice(requestBody)
            val remoteData = (response.body() as? BaseResponse<*>)?.result?.data as? SubmitCarPriceRemoteResponse
            val entityResult = remoteData?.toSubmitCarPriceEntity()

            // A body of an unexpected shape yields a null entity here, not an error.
            collector.emit(repository.responseMapper(response, entityResult))
            repository.TAG.run {
                val data = (response.body() as? BaseResponse<*>)?.result?.data as? SubmitCarPriceRemoteResponse
                data?.toSubmitCarPriceEntity().toString()
            }
        } catch (exception: Exception) {
            repository.TAG.run {
            }
            exception.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}

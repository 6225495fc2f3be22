/*
 * Runs one car-price confirmation request and reports its progress to a flow collector. invoke
 * emits Loading, then calls the repository's web service. It unwraps a
 * ConfirmCarPriceRemoteResponse from the BaseResponse body, converts it to an entity, and emits
 * whatever the repository's responseMapper builds from the raw response and that entity. Any
 * Exception is printed and emitted as an Error built by errorMapper, so the collector sees Loading
 * followed by either the mapped response or an Error.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toConfirmCarPriceEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import com.telnorio.ewano.core.data.source.entity.car_price.ConfirmCarPriceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class ConfirmCarPriceFlow(
    private val repository: CarPriceRepositoryImp,
    private val inquiryId: String
) {
    /**
     * This is not an operator, so callers must call invoke(collector) by name.
     */
    suspend fun invoke(
        collector: FlowCollector<ResponseState<ConfirmCarPriceEntity?>>
    ) {
        // Loading is emitted before the try block, so a failure while emitting it reaches the
        // caller instead of becoming an Error state.
        collector.emit(ResponseState.Loading)
        try {
            // The inquiry endpoint is called with inquiryId as submitId; this flow only confirms,
            // so nothing is submitted here.
            val response = repository.webService.inquiryCarPrice(submitId = inquiryId)
            // استخراج ConfirmCarPriceRemoteResponse از ساختار BaseResponse
            val remoteData = (response.body() as? BaseResponse<*>)?.result?.data as? ConfirmCarPriceRemoteResponse
            // تبدیل ConfirmCarPriceRemoteResponse به ConfirmCarPriceEntity
            val resultEntity = remoteData?.toConfirmCarPriceEntity()

            // If the body is not a BaseResponse or its data is not a
            // ConfirmCarPriceRemoteResponse, the safe casts yield null and resultEntity is null.
            // responseMapper still receives the full response.
            collector.emit(repository.responseMapper(response, resultEntity))
            repository.TAG.run {
                val data = (response.body() as? BaseResponse<*>)?.result?.data as? ConfirmCarPriceRemoteResponse
                data?.toConfirmCarPriceEntity().toString() // استفاده از نتیجه تبدیل
            }
        } catch (exception: Exception) {
            repository.TAG.run {
            }
            exception.printStackTrace()
            // Exceptions become an Error emission rather than being rethrown, so invoke returns
            // normally after a failure.
            collector.emit(ResponseState.Error(repository.errorMapper(exception)))
        }
    }
}

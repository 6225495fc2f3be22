/*
 * Emits Loading, then sends the token and request body to confirm a car price. It converts the
 * response's result data into a ConfirmCarPriceEntity and emits the mapped state, or emits an
 * Error if an Exception escapes.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toConfirmCarPriceEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.ConfirmCarPriceRequestBody
import com.telnorio.ewano.core.data.source.entity.car_price.ConfirmCarPriceEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

suspend fun FlowCollector<ResponseState<ConfirmCarPriceEntity?>>.confirmCarPrice(
    repository: CarPriceRepositoryImp,
    token: String,
    requestBody: ConfirmCarPriceRequestBody,
) {
    emit(ResponseState.Loading)

    try {
        val response = repository.webService.confirmCarPrice(token, requestBody)
        // A missing body or missing result data leaves data null, and that null is still passed to
        // responseMapper together with the response.
        val data = response.body()?.let {
            val result = it.result?.data
            result?.toConfirmCarPriceEntity()
        }
        emit(repository.responseMapper(response, data))
        // leftover debug trace
        repository.TAG
        Objects.toString(response.body()?.result?.data?.toConfirmCarPriceEntity())
    } catch (e: Exception) {
        repository.TAG
        e.printStackTrace()
        emit(ResponseState.Error(repository.errorMapper(e)))
    }
}

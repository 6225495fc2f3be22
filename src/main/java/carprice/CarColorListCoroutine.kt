/*
 * Emits Loading, then calls the car color endpoint with the token as the car code. It maps the
 * nested result data to color entities and emits the state that responseMapper builds from the
 * response and that data.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toCarColorListEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

suspend fun FlowCollector<ResponseState<List<*>?>>.carColorList(
    repository: CarPriceRepositoryImp,
    token: String
) {
    emit(ResponseState.Loading)

    try {
        val response = repository.webService.getCarColor(carCode = token)
        val data = response.body()?.let {
            val result = it.result?.data
            result?.toCarColorListEntity()
        }
        emit(repository.responseMapper(response, data))
        // leftover debug trace
        repository.TAG
        Objects.toString(data)
    } catch (e: Exception) {
        repository.TAG
        e.printStackTrace()
        emit(ResponseState.Error(repository.errorMapper(e)))
    }
}

/*
 * Requests car types for a pair of values and emits Loading, then the repository-mapped list, or
 * an Error built from any caught exception.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toCarTypeListEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class CarTypeFlow(
    private val repository: CarPriceRepositoryImp,
    private val brand: String,
    private val model: String,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)

        try {
            // brand is sent as modelCode and model as year, so callers must pass them in that
            // order.
            val response = repository.webService.getCarType(modelCode = brand, year = model)
            // Null when the body, result or data is null, and passed to the mapper that way.
            val listTypes = response.body()?.result?.data?.toCarTypeListEntity()
            collector.emit(repository.responseMapper(response,listTypes))
            // Debug trace: only the tag and the list text are evaluated
            repository.TAG
            Objects.toString(listTypes)

        }  catch (e: Exception) {
            repository.TAG
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}

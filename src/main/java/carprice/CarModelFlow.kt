/*
 * Requests the models for one code and emits Loading, then the repository-mapped result, or an
 * Error from the repository's error mapper if anything throws.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toCarModelListEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class CarModelFlow(private val repository: CarPriceRepositoryImp, private val modelName : String) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {


        collector.emit(ResponseState.Loading)

        try {
            // The constructor's modelName is sent as carCode.
            val response = repository.webService.getCarModel(carCode = modelName)
            // Stays null when any of body, result or data is null.
            val listModels = response.body()?.result?.data?.toCarModelListEntity()
            collector.emit(repository.responseMapper(response,listModels))
            // Debug trace: only the tag and the list text are evaluated
            repository.TAG
            Objects.toString(listModels)
        }  catch (e: Exception) {
            repository.TAG
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}

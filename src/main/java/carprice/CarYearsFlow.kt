/*
 * Requests the years for a model code, wraps each returned value in a CarYearsEntity, and emits
 * Loading, then the repository-mapped list or an Error.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import com.telnorio.ewano.core.data.source.entity.car_price.CarYearsEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class CarYearsFlow(private val repository: CarPriceRepositoryImp, private val model : String) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)

        try {
            val response = repository.webService.getCarModelYears(modelCode = model)
            // Starts empty, so null data gives an empty list rather than null, while three entries
            // give three entities.
            val listYears: ArrayList<CarYearsEntity> = ArrayList()
            val hh = response.body()?.result?.data
            hh?.forEach {
                // A null entry makes !! throw, and the catch below turns that into an Error state.
                listYears.add(CarYearsEntity(it!!))
            }
            collector.emit(repository.responseMapper(response,listYears))
            // Debug trace: only the tag and the list text are evaluated
            repository.TAG
            Objects.toString(listYears)

        }  catch (e: Exception) {
            repository.TAG
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}

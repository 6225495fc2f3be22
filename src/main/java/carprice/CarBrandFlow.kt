/*
 * Fetches the car brand list from the repository's web service and reports to a flow collector:
 * Loading first, then the repository-mapped response, or an Error from the repository's error
 * mapper if anything throws.
 */
package carprice

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.car_price.toBrandListEntity
import com.telnorio.ewano.core.data.repository.car_price.CarPriceRepositoryImp
import com.telnorio.ewano.core.data.source.entity.car_price.CarBrandInquiryEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class CarBrandFlow(
    private val repository: CarPriceRepositoryImp
) {
    /**
     * As an operator, an instance is called like a function, given the collector that receives the
     * states.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)
        try {
            val response = repository.webService.getCardBrands()
            // Null when the body, result or data is missing, and that null goes to the mapper as
            // is.
            val listBrands: ArrayList<CarBrandInquiryEntity>? = response.body()?.result?.data?.toBrandListEntity()
            collector.emit(repository.responseMapper(response,listBrands))
            // Debug trace: only the tag and the list text are evaluated
            repository.TAG
            Objects.toString(
                response.body()?.result?.data?.
                toBrandListEntity()
            )

        }  catch (e: Exception) {
            repository.TAG
            e.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}

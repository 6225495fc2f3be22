/*
 * Fetches every charity from the web service and streams the outcome to a flow collector: Loading
 * first, then the repository-mapped response, or an Error built by the repository's error mapper
 * if anything throws.
 */
package Y1

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.charity.toCharityEntity
import com.telnorio.ewano.core.data.repository.charity.CharityRepositoryImp
import kotlinx.coroutines.flow.FlowCollector

class AllCharitiesContinuation(
    private val repository: CharityRepositoryImp
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponseRemote = repository.charityWebService.getAllCharities()
            // A missing body, result or data becomes an empty list, so the mapper always receives
            // a list of charity entities.
            val list = apiResponseRemote.body()?.result?.data.orEmpty().map { it.toCharityEntity() }
            val apiResponseLocal = repository.responseMapper(apiResponseRemote, list)
            collector.emit(apiResponseLocal)
        } catch (ex: Exception) {
            ex.printStackTrace()
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(ex)))
        }
    }
}

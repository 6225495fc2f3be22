/*
 * Each class is the body of a flow. It emits Loading, calls one endpoint of the repository's
 * service, then emits the state that responseMapper builds from the response and its mapped data,
 * or an Error from errorMapper if the call throws. The two classes differ only in the endpoint and
 * the mapping.
 */
package generalflows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.device.toServerTime
import com.telnorio.ewano.core.data.extension.general.toSpecialBannersEntityList
import com.telnorio.ewano.core.data.repository.general.GeneralRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/** The server-time request of [GeneralRepositoryImpl.getServerTime]: Loading, then the mapped answer or the error. */
class ServerTimeFlow(private val repository: GeneralRepositoryImpl) : suspend (FlowCollector<ResponseState<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseState<*>>) {
        // Loading goes out before the request starts, so a collector can show progress while the
        // request runs.
        collector.emit(ResponseState.Loading)
        try {
            val response = repository.service.getServerTime()
            // If the body, result or data is missing, the mapped value is null, and responseMapper
            // still gets the raw response.
            collector.emit(repository.responseMapper(response, response.body()?.result?.data?.toServerTime()))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}

/** The special-banner request of [GeneralRepositoryImpl.getSpecialBannerList], in the same steps. */
class SpecialBannerListFlow(private val repository: GeneralRepositoryImpl) : suspend (FlowCollector<ResponseState<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)
        try {
            val response = repository.service.getSpecialBannerList()
            collector.emit(repository.responseMapper(response, response.body()?.result?.data?.toSpecialBannersEntityList()))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}

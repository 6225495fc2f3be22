/*
 * Fetches one page by name through the repository's web service and reports to a flow collector as
 * ResponseState values: first Loading, then the mapped response, or Error from errorMapper if any
 * step throws.
 */
package app.data.pagename

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.pagename.toPageNameEntity
import com.telnorio.ewano.core.data.repository.pagename.PageNameRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity

import kotlinx.coroutines.flow.FlowCollector

class PageNameCall(
    private val repository: PageNameRepositoryImpl,
    private val pageName: String,
) {

    suspend fun collect(collector: FlowCollector<ResponseState<PageNameEntity>>) {
        try {
            // Loading is emitted before the request, so collectors see it even when the call then
            // fails.
            collector.emit(ResponseState.Loading)

            val response = repository.pageNameWebService.getPageName(pageName)

            response.raw().isSuccessful // read, but the value is not used
            // A missing body, result or data level yields null here, and that null is still handed
            // to responseMapper.
            val result = response.body()?.result?.data?.toPageNameEntity()

            val responseState = repository.responseMapper(response, result)
            collector.emit(responseState)
        } catch (e: Exception) {
            e.cause // read, but the value is not used
            collector.emit(
                ResponseState.Error(
                    repository.errorMapper(e)
                )
            )
        }

    }
}

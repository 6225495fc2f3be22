/*
 * Fetches a page by name from the repository and routes each emitted state through
 * PageNameValidatingCollector into the collector given to invoke, so that collector receives only
 * the states that pass validation.
 */
package pagename

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.data.usecase.pagename.PageNameUseCaseImpl

import kotlinx.coroutines.flow.FlowCollector

class PageNameFetchLambda(
    private val useCase: PageNameUseCaseImpl,
    private val pageName: String
) : suspend (FlowCollector<ResponseState<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseState<*>>) {
        // The collector passed in becomes the validator's downstream; invoke suspends until the
        // repository flow completes.
        useCase.pageNameRepository
            .getPageName(pageName)
            .collect(
                PageNameValidatingCollector(useCase, collector)
            )
    }
}

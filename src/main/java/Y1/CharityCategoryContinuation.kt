/*
 * Fetches the charity categories for the id given at construction and emits Loading, then the
 * repository-mapped response, or an Error on any exception.
 */
package Y1

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.charity.toCharityCategoryEntity
import com.telnorio.ewano.core.data.repository.charity.CharityRepositoryImp
import kotlinx.coroutines.flow.FlowCollector

class CharityCategoryContinuation(
    private val repository: CharityRepositoryImp,
    private val categoryId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            collector.emit(ResponseState.Loading)
            val apiResponseRemote = repository.charityWebService.getCharityCategory(categoryId)
            // Any null along body, result or data falls back to an empty list, so mapping still
            // runs when the response carries no body.
            val body = apiResponseRemote.body()?.result?.data ?: emptyList()
            val list = body.map { it.toCharityCategoryEntity() }
            val apiResponseLocal = repository.responseMapper(apiResponseRemote, list)
            collector.emit(apiResponseLocal)
        } catch (ex: Exception) {
            // Loading has already been emitted by this point, so collectors see Loading followed
            // by Error; the Error goes out before the stack trace is printed.
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(ex)))
            ex.printStackTrace()
        }
    }
}

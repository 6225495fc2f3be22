/*
 * Sends a participation request for one charity after copying the constructor's balances into it,
 * and emits Loading, then the mapped result, or an Error on any exception.
 */
package Y1

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.charity.toCharityParticipateEntity
import com.telnorio.ewano.core.data.repository.charity.CharityRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import kotlinx.coroutines.flow.FlowCollector

class ParticipateInCharityContinuation(private val request: CharityParticipateReq, private val balances :ArrayList<String>, private val repository: CharityRepositoryImp , private val charityId: String) {
    suspend operator fun invoke(collector: FlowCollector<ResponseState<*>>) {
        try {
            // This writes into the request object passed in, so the caller's request keeps these
            // balances even if the network call then fails.
            request.balances = balances
            collector.emit(ResponseState.Loading)
            val response = repository.charityWebService.participateInCharity(charityId, request)
            val list = response.body()?.result?.data
            // When body, result or data is null, null is passed to the mapper instead of an
            // entity; the conversion runs only on non-null data.
            val apiResponseLocal = repository.responseMapper(response, list?.toCharityParticipateEntity())
            collector.emit(apiResponseLocal)
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
            e.printStackTrace()
        }
    }
}

/*
 * Fetches the verified bank card list and emits Loading, then one final state unless cancelled:
 * either the mapped response or an Error.
 */
package app.bankcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.toBankCardEntities
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseState<*>>.collectVerifiedBankCardList(repository: BankCardRepositoryImpl) {
    emit(ResponseState.Loading)
    // The final state is computed inside the try and emitted after it, so an exception thrown by
    // the collector during emit is not turned into an Error.
    val state: ResponseState<*> = try {
        val response = repository.bankCardWebService.getVerifiedBankCardList()
        val responseBody = response.body()?.result?.data
        val result = if (response.body() != null && response.body()?.result != null && responseBody != null) {
            responseBody.toBankCardEntities()
        } else null
        repository.responseMapper(
            response, result
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResponseState.Error<Nothing>(localException = repository.errorMapper(e))
    }
    emit(state)
}

package app.gift.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.gift.toGiftDataResult
import com.telnorio.ewano.core.data.repository.gift.GiftRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftDataResultEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Kotlin class that collects gift data from a repository and emits the corresponding network response.
 *
 * @property repository The GiftRepositoryImpl object used to retrieve gift data.
 * @property giftId The ID of the gift.
 */

class BuyGiftCollector(private val repository: GiftRepositoryImpl , private val giftId: String) {
    /**
     * Emits Loading first, then exactly one result: the mapped response, or an Error if anything
     * in the call or mapping throws.
     */
    suspend fun collect(collector : FlowCollector<ResponseState<GiftDataResultEntity>>) {
        try {
            collector.emit(ResponseState.Loading)
            val result = repository.service.buyGift(giftId)
            // Any null link in the body chain leaves mappedBody null; responseMapper still
            // receives the raw result.
            val body = result.body()?.result?.data
            val mappedBody = body?.toGiftDataResult()
            collector.emit(repository.responseMapper(result, mappedBody))

        } catch (e: Exception) {
            // Only this collector and the category-items one print the stack trace before mapping
            // the error.
            e.printStackTrace()
            collector.emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}

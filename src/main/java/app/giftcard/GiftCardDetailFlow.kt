/*
 * Builds a cold flow that fetches details for one gift card code. It emits loading, then the
 * repository-mapped response carrying the converted details, or an error state if any exception is
 * thrown.
 */
package app.giftcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.voucher.toGiftCardDetails
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.gift.GiftCardDetailsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GiftCardDetailFlow(private val repository: VoucherRepositoryImpl, private val giftCardCode: String) {

    suspend operator fun invoke(): Flow<ResponseState<GiftCardDetailsEntity>> = flow<ResponseState<GiftCardDetailsEntity>>{


        try {
            emit(ResponseState.Loading)

            val baseResponse = repository.service.getGiftCardDetail(giftCardCode)

            // The safe calls make the data null when the body, result or inner data is missing,
            // and the conversion is then skipped.
            emit(repository.responseMapper(baseResponse, data = baseResponse.body()?.result?.data?.toGiftCardDetails()))



        } catch (e: Exception) {

            emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}

/*
 * Extends the third-party repository with a cold Flow that emits Loading, calls openBuynow, then
 * emits one mapped result or error state.
 */
package app.thirdparty2

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.thirdParty.toBuyNowEntity
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.thirdParty.BuyNowEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ThirdPartyRepositoryImpl.buyNowFlow(buyNowId: String): Flow<ResponseState<BuyNowEntity?>> =
    flow {
        emit(ResponseState.Loading)
        try {
            // A null body, result or data yields null instead of a BuyNowEntity; responseMapper
            // receives both.
            val response = service.openBuynow(buyNowId)
            emit(
                responseMapper(
                    response, response.body()?.result?.data?.toBuyNowEntity()
                )
            )
        } catch (e: Exception) {
            emit(ResponseState.Error(errorMapper(e)))
        }
    }

/*
 * Builds a cold flow that sends one gift serial and its request body through the voucher
 * repository's service. It emits a loading state, then the repository-mapped response, or an error
 * state built by the repository's error mapper when any exception is thrown.
 */
package app.giftcard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.voucher.VoucherRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.ApplyGiftCardReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApplyGiftSerialFlow(
    private val repository: VoucherRepositoryImpl, private val serial: String,
    private val request: ApplyGiftCardReq
) {

    suspend operator fun invoke(): Flow<ResponseState<*>> =
        flow<ResponseState<*>> {


            try {
                // Loading goes out before the network call, and nothing runs until a collector
                // subscribes.
                emit(ResponseState.Loading)

                val baseResponse = repository.service.applyGiftSerial(
                    serial,
                    request
                )
                emit(repository.responseMapper(baseResponse))


            } catch (e: Exception) {

                emit(ResponseState.Error<Any>(repository.errorMapper(e)))
            }
        }
}

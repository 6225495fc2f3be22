/*
 * Fetches credit terms as raw text for a credit id as a cold flow: Loading first, then either
 * Success with the body string or an Error. Each outcome is emitted inside the try. A non-success
 * status returns early, so the body is never read for it.
 */
package app.credit.flow

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreditTermsFlow(
    private val repository: CreditRepositoryImpl,
    private val creditId: String
) {
    operator fun invoke(): Flow<ResponseState<String>> = flow {
        try {
            emit(ResponseState.Loading)
            val apiResponse = repository.service.getCreditTerms(creditId)
            if (!apiResponse.isSuccessful) {
                val err = apiResponse.errorBody()?.string() ?: ""
                emit(
                    ResponseState.Error(
                        LocalException(
                            apiResponse.code(),
                            err.ifBlank { "خطای نامشخص" })
                    )
                )
                // Without this return, execution would fall through and emit Success after the
                // Error.
                return@flow
            }
            val body = apiResponse.body()?.string() ?: ""
            emit(ResponseState.Success(body))
        } catch (e: Exception) {
            emit(
                ResponseState.Error(
                    LocalException(
                        httpCode = -1,
                        errorMessage = e.message ?: "خطای نامشخص"
                    )
                )
            )
        }
    }
}

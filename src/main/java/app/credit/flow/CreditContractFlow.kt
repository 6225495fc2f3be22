package app.credit.flow

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.credit.CreditRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreditContractFlow(
    private val repository: CreditRepositoryImpl,
    private val contractId: String
) {
    /**
     * This emits Loading, then exactly one Success with the raw body text or one Error.
     */
    operator fun invoke(): Flow<ResponseState<String>> = flow {
        try {
            emit(ResponseState.Loading)
            val apiResponse = repository.service.getCreditContract(contractId)
            // The early return ensures a failed HTTP call emits only one Error and never a Success
            // after it.
            if (!apiResponse.isSuccessful) {
                // An error body that is null or blank falls back to a fixed message, so the Error
                // always carries text.
                val err = apiResponse.errorBody()?.string() ?: ""
                emit(
                    ResponseState.Error(
                        LocalException(
                            apiResponse.code(),
                            err.ifBlank { "خطای نامشخص" })
                    )
                )
                return@flow
            }

            // A null body becomes an empty string, so Success can carry "" and callers must handle
            // that.
            val body = apiResponse.body()?.string() ?: ""
            emit(ResponseState.Success(body))
        } catch (e: Exception) {
            // Code -1 separates thrown exceptions from HTTP status codes in the Error.
            emit(
                ResponseState.Error(
                    LocalException(
                        httpCode = -1, errorMessage = e.message ?: "خطای نامشخص"
                    )
                )
            )
        }
    }
}

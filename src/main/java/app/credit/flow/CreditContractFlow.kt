/*
 * Fetches a credit contract as raw text for the given contract id and returns it as a cold flow
 * that emits Loading and then exactly one result. A failed HTTP status and any thrown exception
 * both become an Error carrying a LocalException, the exception case with code -1.
 */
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
    operator fun invoke(): Flow<ResponseState<String>> = flow {
        emit(ResponseState.Loading)
        // The try is used as an expression, so the exception path also produces a value, and one
        // emit below sends whichever outcome came out.
        val result: ResponseState<String> = try {
            val apiResponse = repository.service.getCreditContract(contractId)
            // The else branch ensures a failed HTTP call yields only one Error and never a Success
            // after it.
            if (!apiResponse.isSuccessful) {
                // A null or blank error body falls back to the fixed message; for example, a 500
                // with an empty body gives LocalException(500, fallback).
                val err = apiResponse.errorBody()?.string() ?: ""
                ResponseState.Error(
                    LocalException(
                        apiResponse.code(),
                        err.ifBlank { "خطای نامشخص" })
                )
            } else {
                // A successful call with no body still counts as Success, carrying an empty
                // string.
                val body = apiResponse.body()?.string() ?: ""
                ResponseState.Success(body)
            }
        } catch (e: Exception) {
            ResponseState.Error(
                LocalException(
                    httpCode = -1, errorMessage = e.message ?: "خطای نامشخص"
                )
            )
        }
        // This emit sits outside the try, so an exception thrown by the collector is not turned
        // into an Error here.
        emit(result)
    }
}

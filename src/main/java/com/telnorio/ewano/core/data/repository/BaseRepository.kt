package com.telnorio.ewano.core.data.repository

import com.google.gson.Gson
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.ErrorMessagesEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.ErrorBodyRemoteResponse
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.net.UnknownHostException
import com.telnorio.ewano.core.IO_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_HOST_EXCEPTION

/**
 * Turns Retrofit answers and thrown exceptions into ResponseState and LocalException values; the
 * current copy of the older com.sky.apps BaseRepository. The user-facing message of a server error
 * code comes from the error list that the config fetch fills (ErrorMessages).
 */
open class BaseRepository {

    object ErrorMessages {
        val errorMessages: ArrayList<ErrorMessagesEntity> = ArrayList()

        fun messageFor(code: String): String = errorMessages.find { it.code == code }?.message ?: ""
    }

    /**
     * A successful answer gives Success with the already mapped data (null when the body had
     * none). HTTP 500 is reported as too many requests, with local code 503; any other failure
     * takes the message of the status code in its error body.
     */
    fun <T, R> responseMapper(response: Response<BaseResponse<T>>, data: R?): ResponseState<R> =
        responseBodyMapper(response, data)

    /** The same mapping for an answer whose body is not a BaseResponse (a raw page or image). */
    fun <R> responseBodyMapper(response: Response<*>, responseBody: R?): ResponseState<R> {
        if (response.isSuccessful) return ResponseState.Success(responseBody)
        if (response.code() == 500) {
            return ResponseState.Error(LocalException(500, TOO_MANY_REQUESTS, 503))
        }
        val code = runCatching {
            Gson().fromJson(response.errorBody()?.string(), ErrorBodyRemoteResponse::class.java).result.status.code
        }.getOrNull() ?: return ResponseState.Error(LocalException(response.code(), ErrorMessages.messageFor("0")))
        return ResponseState.Error(LocalException(response.code(), ErrorMessages.messageFor(code.toString()), code))
    }

    /** The same mapping, with the data taken from the answer's body as it comes. */
    fun <T> responseMapper(response: Response<BaseResponse<T>>): ResponseState<T> =
        responseMapper(response, response.body()?.result?.data)

    /**
     * HTTP errors keep their code (500 as too many requests); an unknown host gives 2, another
     * I/O failure 3 and anything else 1, which the error sheets tell apart. UnknownHostException
     * is checked first, being an IOException.
     */
    fun errorMapper(exception: Exception): LocalException = when (exception) {
        is HttpException ->
            if (exception.code() == 500) LocalException(500, TOO_MANY_REQUESTS, 0)
            else LocalException(exception.code(), ErrorMessages.messageFor("0"))
        is UnknownHostException -> LocalException(UNKNOWN_HOST_EXCEPTION)
        is IOException -> LocalException(IO_EXCEPTION)
        else -> LocalException(UNKNOWN_EXCEPTION)
    }

    /** The steps of a request flow: Loading first, then the mapped answer or the error. */
    suspend fun emitLoading(collector: FlowCollector<ResponseState<Nothing>>) = collector.emit(ResponseState.Loading)

    suspend fun <T> emitRemoteResult(collector: FlowCollector<ResponseState<T>>, result: ResponseState<T>) =
        collector.emit(result)

    suspend fun emitError(collector: FlowCollector<ResponseState<Nothing>>, exception: LocalException) =
        collector.emit(ResponseState.Error(exception))

    companion object {
        private const val TOO_MANY_REQUESTS =
            "کاربر گرامی، تعداد درخواست های شما بیش از حد مجاز است.\nلطفا دقایقی دیگر مراجعه فرمایید."

        /** Hostname check of the repositories' HTTPS clients: the platform's default verifier. */
        @JvmStatic
        fun verifyHostname(hostname: String, session: javax.net.ssl.SSLSession): Boolean =
            javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}

package com.telnorio.ewano.core.data.repository

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * A request as the repositories' flows give it to their collectors (as the car repositories do): Loading, then the
 * answer with its data mapped to the entity (responseMapper), or the failure (errorMapper).
 */
internal fun <T, R> BaseRepository.remoteState(map: (T) -> R?, call: suspend () -> Response<BaseResponse<T>>): Flow<Any?> = flow {
    emit(ResponseState.Loading)
    val state: ResponseState<R> = try {
        val response = call()
        responseMapper(response, response.body()?.result?.data?.let(map))
    } catch (e: Exception) {
        ResponseState.Error<R>(errorMapper(e))
    }
    emit(state)
}

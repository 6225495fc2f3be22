/*
 * Implements token refresh as a cold flow. Each collection calls the web service once with the
 * given refresh token and emits its raw answer unchanged, with no mapping.
 */
package com.telnorio.ewano.core.data.repository.token

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.TokenWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenRepositoryImpl(
    val service: TokenWebService
) : BaseRepository(), TokenRepository {

    val TAG: String = TokenRepositoryImpl::class.java.name

    override suspend fun refreshToken(refreshToken: String): Flow<Any?> = flow {
        emit(service.refreshToken(refreshToken))
    }
}

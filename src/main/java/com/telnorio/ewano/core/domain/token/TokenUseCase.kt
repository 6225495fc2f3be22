package com.telnorio.ewano.core.domain.token

import kotlinx.coroutines.flow.Flow

interface TokenUseCase {
    /**
     * Suspends, so it must be called from a coroutine; the result is returned as type Flow.
     */
    suspend fun refreshToken(refreshToken:String): Flow<*>
}

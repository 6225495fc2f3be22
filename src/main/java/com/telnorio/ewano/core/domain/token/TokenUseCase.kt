package com.telnorio.ewano.core.domain.token

import kotlinx.coroutines.flow.Flow as i

interface TokenUseCase {
    /**
     * Suspends, so it must be called from a coroutine; the result is returned as type i.
     */
    suspend fun refreshToken(refreshToken:String): i<*>
}

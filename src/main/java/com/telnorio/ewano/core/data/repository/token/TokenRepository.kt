/*
 * Declares the contract for exchanging a refresh token through a flow.
 */
package com.telnorio.ewano.core.data.repository.token

import kotlinx.coroutines.flow.Flow

interface TokenRepository {
    suspend fun refreshToken(refreshToken: String): Flow<Any?>
}

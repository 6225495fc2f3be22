/*
 * Passes the refresh token straight to the repository and returns whatever it gives back, adding
 * no logic of its own.
 */
package com.telnorio.ewano.data.usecase.token

import com.telnorio.ewano.core.data.repository.token.TokenRepository
import com.telnorio.ewano.core.domain.token.TokenUseCase

class TokenUseCaseImpl(private val tokenRepository: TokenRepository) : TokenUseCase {
    private val TAG = TokenUseCaseImpl::class.java.name

    override suspend fun refreshToken(refreshToken: String) =
        tokenRepository.refreshToken(refreshToken)

}

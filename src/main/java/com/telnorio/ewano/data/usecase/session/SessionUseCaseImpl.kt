/*
 * Passes each session call straight to SessionRepository and returns its result unchanged. It adds
 * no caching, validation or error handling of its own, so callers see exactly what the repository
 * produces.
 */
package com.telnorio.ewano.data.usecase.session

import com.telnorio.ewano.core.data.repository.session.SessionRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import com.telnorio.ewano.core.domain.session.SessionUseCase
import kotlinx.coroutines.flow.Flow

class SessionUseCaseImpl(val sessionRepository: SessionRepository) : SessionUseCase {
    private val TAG = SessionUseCaseImpl::class.java.name

    override suspend fun getSessionId() = sessionRepository.getSessionId()

    override suspend fun getUserSessions() = sessionRepository.getUserSessions()

    /**
     * Ends only the given session. By contrast, endOtherSessions keeps that one and ends the rest.
     */
    override suspend fun endSession(sessionId: String) = sessionRepository.endSession(sessionId)

    // ends every session of the user except the given one
    override suspend fun endOtherSessions(sessionId: String): Flow<*> =
        sessionRepository.endOtherSessions(sessionId)

    override suspend fun activateSession(
        id: String,
        activeSessionReq: ActiveSessionReq,
    ) = sessionRepository.activateSession(id, activeSessionReq)

    /**
     * The id to extend is forwarded as is, and the repository's result is handed back directly.
     */
    override suspend fun extendsSession(sessionId: String) =
        sessionRepository.extendsSession(sessionId)

}

package com.telnorio.ewano.data.usecase.session

import com.telnorio.ewano.core.data.repository.session.SessionRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import com.telnorio.ewano.core.domain.session.SessionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SessionUseCaseImpl(val sessionRepository: SessionRepository) : SessionUseCase {
    private val TAG = SessionUseCaseImpl::class.java.name

    override suspend fun getSessionId() = sessionRepository.getSessionId()

    override suspend fun getUserSessions() = sessionRepository.getUserSessions()

    override suspend fun endSession(sessionId: String) = sessionRepository.endSession(sessionId)

    // ends every session of the user except the given one
    override suspend fun endOtherSessions(sessionId: String): Flow<*> = flow {
        sessionRepository.getUserSessions().handleActionResponse {
            it?.forEach {
                // Sessions with a null data or id are skipped, and the given id is never ended, so
                // calling with an unknown id ends every listed session.
                it.data?.id?.let {
                    if (sessionId != it)
                        // Each call goes through endSession one at a time, in list order.
                        endSession(it)
                }
            }
        }
    }

    override suspend fun activateSession(
        id: String,
        activeSessionReq: ActiveSessionReq,
    ) = sessionRepository.activateSession(id, activeSessionReq)

    override suspend fun extendsSession(sessionId: String) =
        sessionRepository.extendsSession(sessionId)

}

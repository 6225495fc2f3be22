/*
 * Declares the session operations: activating, listing, ending one or all other sessions,
 * extending a session, and reading the stored session id, mostly as untyped Flows.
 */
package com.telnorio.ewano.core.data.repository.session

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    suspend fun activateSession(id: String, activeSessionReq: ActiveSessionReq): Flow<*>
    suspend fun getUserSessions(): Flow<*>
    suspend fun endSession(sessionId: String): Flow<*>
    suspend fun endOtherSessions(sessionId: String): Flow<*>
    suspend fun extendsSession(sessionId: String): Flow<*>
    suspend fun getSessionId(): String

}

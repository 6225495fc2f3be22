/*
 * Declares session calls that all suspend: extend, list, end one session, end the other sessions,
 * and activate with an ActiveSessionReq. Each returns an untyped flow, except getSessionId, which
 * returns a plain String.
 */
package com.telnorio.ewano.core.domain.session

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import kotlinx.coroutines.flow.Flow

interface SessionUseCase {
    suspend fun extendsSession(sessionId:String):Flow<*>
    suspend fun getUserSessions(): Flow<*>
    suspend fun getSessionId(): String
    suspend fun endOtherSessions(sessionId:String): Flow<*>
    suspend fun endSession(sessionId:String): Flow<*>
    suspend fun activateSession(id:String,activeSessionReq:ActiveSessionReq): Flow<*>
}

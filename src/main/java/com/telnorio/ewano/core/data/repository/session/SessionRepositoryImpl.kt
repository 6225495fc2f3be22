/*
 * Implements SessionRepository by wrapping each remote operation in a cold flow. Each flow body
 * builds a matching object from session.flow, passing this repository and the call's arguments,
 * then invokes that object with the flow's collector. Nothing runs until the returned flow is
 * collected, and each new collection builds a fresh object and repeats the work. The repository
 * handed to those objects exposes service and dataStoreHelper as plain @JvmField fields.
 */
package com.telnorio.ewano.core.data.repository.session

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.ActiveSessionReq
import com.telnorio.ewano.core.data.source.remote.webService.SessionWebService
import kotlinx.coroutines.flow.Flow
import session.flow.ActiveSessionFlow
import session.flow.EndOtherSessionsFlow
import session.flow.EndSessionFlow
import session.flow.ExtendSessionFlow
import session.flow.GetUserSessionsFlow

class SessionRepositoryImpl(
    @JvmField val service: SessionWebService,
    @JvmField val dataStoreHelper: DataStoreHelper
) : BaseRepository(), SessionRepository {

    @JvmField
    val TAG = SessionRepositoryImpl::class.java.getName()

    /**
     * The id and request are captured by the lambda, so they stay fixed for every collection of
     * this flow.
     */
    override suspend fun activateSession(id: String, activeSessionReq: ActiveSessionReq): Flow<*> =
        flow { ActiveSessionFlow(this@SessionRepositoryImpl, id, activeSessionReq)(this) }

    override suspend fun getUserSessions(): Flow<*> = flow { GetUserSessionsFlow(this@SessionRepositoryImpl)(this) }

    override suspend fun endSession(sessionId: String): Flow<*> =
        flow { EndSessionFlow(this@SessionRepositoryImpl, sessionId)(this) }

    override suspend fun endOtherSessions(sessionId: String): Flow<*> =
        flow { EndOtherSessionsFlow(this@SessionRepositoryImpl, sessionId)(this) }

    override suspend fun extendsSession(sessionId: String): Flow<*> =
        flow { ExtendSessionFlow(this@SessionRepositoryImpl, sessionId)(this) }

    /**
     * Kotlin's toString on a nullable value yields the text "null", so if the data store returns
     * null, callers get that string rather than an exception.
     */
    override suspend fun getSessionId(): String = dataStoreHelper.getSessionId().toString()
}

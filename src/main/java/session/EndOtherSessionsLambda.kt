/*
 * Calls the repository's endOtherSessions with the given session id and relays each emission
 * through a dispatching wrapper to the caller's collector.
 */
package session

import app.garlenex.DispatchingCollector
import com.telnorio.ewano.data.usecase.session.SessionUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun endOtherSessions(useCase: SessionUseCaseImpl, sessionId: String, collector: FlowCollector<Any?>) {

    val flow = useCase.sessionRepository.endOtherSessions(sessionId)

    flow.collect(DispatchingCollector(collector, 22))
}

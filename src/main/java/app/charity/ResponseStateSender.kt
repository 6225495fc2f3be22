/*
 * Hands responseState to q.emit and suspends until that call returns.
 */
package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

internal suspend fun ResponseStateSender(self: CharityPDPFragmentVM, responseState: ResponseState<*>) {
    val state = self.h
    responseState.toString()
    self.q.emit(responseState)
}

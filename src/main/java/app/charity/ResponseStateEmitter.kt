/*
 * Suspends until n.emit accepts state, then returns.
 */
package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragmentVM

internal suspend fun ResponseStateEmitter(self: CharityPDPFragmentVM, state: ResponseState<*>) {
    self.n.emit(state)
}

/*
 * Sends one null value to owner's emit and returns when that call returns.
 */
package app.packages

import app.garlenex.DispatchingCollector

suspend fun ItemEmitContinuationAlt(owner: DispatchingCollector) {
    owner.emit(null)
}

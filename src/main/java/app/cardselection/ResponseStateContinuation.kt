/*
 * Each invocation calls the collector's handleState with null and returns its result.
 */
package app.cardselection

import cylavan.nav.AddPlateEventCollector

class ResponseStateContinuation(private val owner: AddPlateEventCollector) {
    suspend operator fun invoke(): Any? = owner.handleState(null)
}

/*
 * A suspending no-op: perform() returns Unit immediately.
 */
package app.car.violation

class EmptySuspendLambda {

    suspend fun perform() { return Unit }
}

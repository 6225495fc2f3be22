/*
 * A suspend lambda over a CoroutineScope that does nothing when invoked.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope

class EmptySuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

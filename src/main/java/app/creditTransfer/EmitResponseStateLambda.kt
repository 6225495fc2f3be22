/*
 * Coroutine body that emits one fixed ResponseState into the model's mutableEvents; emit is a
 * suspending call, hence this suspend function type.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel
import kotlinx.coroutines.CoroutineScope

internal class EmitResponseStateLambda(
    private val model: BalanceBannerViewModel, private val state: ResponseState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        model.mutableEvents.emit(state)
    }
}

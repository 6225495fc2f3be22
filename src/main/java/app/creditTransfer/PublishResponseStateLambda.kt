/*
 * Coroutine body that sets mutableErrorEvents to one ResponseState; unlike EmitResponseStateLambda
 * it assigns rather than emits, so it never suspends.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM
import kotlinx.coroutines.CoroutineScope

internal class PublishResponseStateLambda(
    private val viewModel: OtpCreditTransferVM, private val state: ResponseState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        viewModel.mutableErrorEvents.value = state
    }
}

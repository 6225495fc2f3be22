/*
 * Forwards values collected from a flow into one of two streams of the view model, picked by a
 * fixed index.
 */
package app.credit

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Index 0 forwards response states; any other index forwards the collected profile. */
class MivaBexViewModelCollector(val viewModel: MivaBexViewModel, val caseIndex: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // The cast expects the upstream flow to emit ResponseState; any other value throws
            // ClassCastException.
            0 -> viewModel.mutableMessage.emit(value as ResponseState<*>)
            else -> {
                // A null or non-profile value fails this cast.
                val entity = value as ProfileEntity
                val creditInfo = entity.attributes.creditInfo ?: ProfileCreditInfoEntity()
                viewModel.mutableNavigation.emit(entity)
            }
        }
    }
}

package app.directdebit.contract

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment.Companion.setViewVisibility
import kotlinx.coroutines.flow.FlowCollector

/**
 * The contract delete request's states (pendingState): the loading shows while it runs; once the contract is gone
 * the screen is left as its back button leaves it (ManageVellaRelClickHandler 1), an error shows its message.
 */
class ContractDeleteCollector(private val fragment: ManageVellaRelFragment) : FlowCollector<ResponseState<*>?> {

    override suspend fun emit(value: ResponseState<*>?) {
        when (value) {
            is ResponseState.Loading -> fragment.setViewVisibility(true)
            is ResponseState.Success<*> -> {
                fragment.setViewVisibility(false)
                ManageVellaRelClickHandler(fragment, 1)()
            }
            is ResponseState.Error<*> -> {
                fragment.setViewVisibility(false)
                fragment.showMessage(value.localException?.errorMessage.orEmpty())
            }
            null -> Unit
        }
    }
}

/*
 * Handles responses to a contract status change. Success sets isActive from the requested status,
 * Error inverts switchChecked, and each result is published on nullableState.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel
import kotlinx.coroutines.flow.FlowCollector

class VellaRelToggleCollector(private val viewModel: ManageVellaRelViewModel, private val status: String) : FlowCollector<Any?> {

    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<*>
        when (value) {
            is ResponseState.Success -> {
                viewModel.nullableState.value = value
                // Only the exact string "ACTIVE" gives true; any other value, including lower
                // case, gives false.
                viewModel.isActive.value = status == "ACTIVE"
                viewModel.nullableState.value = null
            }
            is ResponseState.Error -> {
                viewModel.nullableState.value = value
                // The cast throws if switchChecked holds null or a value that is not a Boolean.
                viewModel.switchChecked.value = !(viewModel.switchChecked.value as Boolean)
                viewModel.nullableState.value = null
            }
            // Loading stays in nullableState; a later Success or Error replaces it and then clears
            // it to null.
            ResponseState.Loading -> viewModel.nullableState.value = value
            else -> Unit
        }
    }
}

/*
 * Receives each response of a view model request and passes it on to the UI side on the main
 * dispatcher.
 */
package app.packages

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class PlpResponseCollector(
    val viewModel: PackagesPLPFragmentVM,
    val kind: Int
) : FlowCollector<Any?> {
    // kind 0 handles the buy-package response; any other value only forwards the state
    override suspend fun emit(value: Any?) {
        // Each value must be a ResponseState, and for kind 0 its data must be null or a
        // ConfirmTopUpEntity, or the casts throw.
        when(kind) {
            0 -> {
                val state = value as ResponseState<*>
                (state.data as ConfirmTopUpEntity?)?.referenceId?.let { ref ->
                    viewModel.referenceId = ref
                }

                // The reference id is saved before the state is published, so a handler reading
                // viewModel.referenceId on Success or Error finds it. A null reference id leaves
                // the earlier value in place.
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    PlpEmitStateJob(viewModel, state)
                }
            }
            else -> {
                val state = value as ResponseState<*>
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    ResponseStateEmitter(viewModel, state).invoke(this)
                }
            }
        }
    }
}

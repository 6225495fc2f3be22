/*
 * Handles a top-up confirmation response by recording its reference id in the view model, then
 * forwarding the same state to the submit channel.
 */
package app.topup

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM

class TopUpConfirmCollector(
    private val state: ResponseState<Any>,
    private val viewModel: TopUpFragmentVM
) {

    suspend fun collect() {

        // Null data skips the update, while non-null data of another type makes this cast throw.
        val entity = state.data as ConfirmTopUpEntity?

        entity?.referenceId?.let {
            viewModel.lastPhoneNumber = it
        }

        viewModel.submitEventChannel.emit(state)
    }
}

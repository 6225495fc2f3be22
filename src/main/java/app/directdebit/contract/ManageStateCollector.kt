package app.directdebit.contract

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel
import app.helpers.toPersianShortDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Routes one response stream into the view model; mode 0 feeds pendingState, any other mode treats
 * the value as a profile response.
 */
class ManageStateCollector(
    private val viewModel: ManageVellaRelViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<*>

        when (mode) {
            0 -> {
                // Setting the value and then clearing it to null makes each response a one-shot
                // event, so observers will not replay it later. The screen's collector reads it before it is
                // cleared (as ContractResponsePublisher kind 0): a state published while it was queued was lost.
                viewModel.pendingState.value = value
                yield()
                viewModel.pendingState.value = null
            }
            else -> {
                // Unchecked cast, so any non-zero mode must only be given profile responses.
                val responseState = value as ResponseState<ProfileEntity>
                // Only the first direct debit is shown, and nothing here runs when the list is
                // null or empty.
                responseState.data?.attributes?.directDebits?.firstOrNull()?.let { entity ->
                    viewModel.updateBankDetails(entity.bankCode)
                    viewModel.expiryText.value = entity.expiry.toPersianShortDate()
                    viewModel.isActive.value = entity.status == VellaRelStatus.ACTIVE
                }
                // The state updates run on the main dispatcher; each value is set and then cleared
                // so it fires only once.
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel.selectedState.value = value
                    viewModel.profileState.value = responseState.data
                    viewModel.selectedState.value = null
                }
            }
        }
    }
}

package addressrecord

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the address screen's loads: kind 0 the local credit info, kind 1 the remote profile
 * (its error reaches uiEvents), kind 2 the province and city list (split, then handed to
 * cityEvents).
 */
class ResultCollector(
    private val viewModel: AddressRecordVM,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as? ResponseState<*>
        when (kind) {
            0 -> viewModel.profileCreditInfo =
                value as? ProfileCreditInfoEntity ?: state?.data as? ProfileCreditInfoEntity
            1 -> if (state is ResponseState.Error<*>) {
                viewModel.uiEvents.emit(state.localException?.errorMessage.orEmpty())
            }
            else -> {
                viewModel.setLoading(state is ResponseState.Loading)
                if (state is ResponseState.Success<*>) {
                    viewModel.splitStatesAndCities(
                        (state.data as? List<*>)?.filterIsInstance<StateAndCitiesEntity>().orEmpty()
                    )
                }
                if (state != null) viewModel.cityEvents.emit(state)
            }
        }
    }
}

package app.directdebit.contract

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.direct_debit.ActivateContractEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.UpdateContractEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The contract request's states (ContractResponsePublisher: a new contract's into error, an update's into confirm):
 * the submit button loads while it runs; an answer hands its bank page to redirectUrl (RedirectUrlCollector opens
 * it), an error shows its message.
 */
class ContractRequestCollector(private val fragment: ContractConfigurationFragment) : FlowCollector<ResponseState<*>?> {

    override suspend fun emit(value: ResponseState<*>?) {
        when (value) {
            is ResponseState.Loading -> fragment.binding.submitBtn.setLoading(true)
            is ResponseState.Success<*> -> {
                fragment.binding.submitBtn.setLoading(false)
                when (val data = value.data) {
                    is ActivateContractEntity -> fragment.viewModel.redirectUrl.value = data.redirectUrl
                    is UpdateContractEntity -> fragment.viewModel.redirectUrl.value = data.redirectUrl
                }
            }
            is ResponseState.Error<*> -> {
                fragment.binding.submitBtn.setLoading(false)
                fragment.showMessage(value.localException?.errorMessage.orEmpty())
            }
            null -> Unit
        }
    }
}

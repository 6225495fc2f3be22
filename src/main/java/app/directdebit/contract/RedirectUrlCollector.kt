package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import kotlinx.coroutines.flow.FlowCollector

/** Opens each bank page that the contract screen's view model publishes; null means none. */
class RedirectUrlCollector(private val fragment: ContractConfigurationFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) fragment.openUrl(value)
    }
}

package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.PriceItemEntity
import com.telnorio.ewano.core.util.toLongValueOfPrice
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import kotlinx.coroutines.flow.FlowCollector

/** The contract's prices into the price list (set up as ContractConfigurationCollector 1 does). */
class PriceListCollector(private val fragment: ContractConfigurationFragment) : FlowCollector<List<PriceItemEntity>?> {
    override suspend fun emit(value: List<PriceItemEntity>?) {
        value ?: return
        fragment.priceItems = value
        fragment.setupPriceList(value.map { it.value.toLongValueOfPrice() })
    }
}

/** The contract's bank into the bank field: its title and logo. */
class BankListCollector(private val fragment: ContractConfigurationFragment) : FlowCollector<DirectDebitContractEntity?> {
    override suspend fun emit(value: DirectDebitContractEntity?) {
        value ?: return
        fragment.binding.bankInputView.setText(value.bankTitle)
        fragment.imageUtil.load(fragment.binding.bankInputView.getBankLogo(), value.imageUrl ?: "")
    }
}

/** The duration list: the selected duration's title goes into the duration field (branch 5). */
fun ContractDurationCollector(fragment: ContractConfigurationFragment) = ContractConfigurationCollector(fragment, 5)

/**
 * The bank code into the bank field (ContractRetryCollector): a known bank shows its logo; the field
 * stays choosable only when creating, as onViewCreated leaves it (edit and renew fix it).
 */
class BalanceBannerCallback(private val fragment: ContractConfigurationFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.bankInputView.applyState(!fragment.args.isEdit && !fragment.args.isRenew && !fragment.isEditOrRenew(), !value.isNullOrEmpty())
    }
}

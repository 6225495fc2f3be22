package com.telnorio.ewano.ui.fragments.direct_debit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.direct_debit.ActivateContractUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerificationErrorUseCase
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetContractInfoUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.directdebit.contract.ActivateContractCoroutine
import app.directdebit.contract.ContractDebitMapper
import app.directdebit.contract.LoadInformationDialogCoroutine
import app.directdebit.contract.ObserveStatusCoroutine
import app.directdebit.contract.UpdateContractAction

class ContractConfigurationViewModel(
    val getContractInfoUseCase: GetContractInfoUseCase,
    val timeUseCase: TimeUseCase,
    val activateContractUseCase: ActivateContractUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val directDebitStatusUseCase: DirectDebitStatusUseCase,
    private val errorUseCase: VellaRelVerificationErrorUseCase
) : ViewModel() {

    private val contractInfoState = MutableStateFlow<DirectDebitContractEntity?>(null)
    val contractInfo: StateFlow<DirectDebitContractEntity?> = contractInfoState.asStateFlow()

    val selectedDays = MutableStateFlow(0)

    val amount: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * The shown contract's bank code (its bankName): the bank sheet marks it, and a new contract, its
     * redirect and a renewal send it as their bankCode. Empty while no contract is shown.
     */
    val amountDisplay: StateFlow<String> = contractInfoState.map {
        it?.bankName ?: ""
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val expiryDates = contractInfoState.map {
        it?.expiryDate
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The screen's lists as the fragment collects them: the prices, the contract's bank, the durations. */
    val priceList = contractInfoState.map { it?.amountList }
    val bankList: StateFlow<DirectDebitContractEntity?> get() = contractInfo
    val durationList get() = expiryDates

    /**
     * The checks the screen's hints show: the asked bank code (bankError names it while no contract is
     * offered for it), the entered amount (amountError holds it while it is none of the offered
     * prices) and the selected price the price list marks (messageEvents).
     */
    val bankCode = MutableStateFlow<String?>(null)
    val bankError = bankCode.combine(contractInfoState) { code, info -> if (info == null) code.orEmpty() else "" }
    /** The same bank hint under the name the screen's own collector (ContractNotifyCollector, branch 2) reads. */
    val bankIcon get() = bankError
    val amountError = amount.combine(contractInfoState) { a, info -> if (info?.amountList?.any { it.value == a } == false) a else "" }
    val messageEvents: StateFlow<String> get() = amount

    /** The expiration date that the chosen duration gives, counted from the last server time. */
    val expiryText = ContractDebitMapper(this).expirationDates(selectedDays)

    /**
     * Zero or negative produces no label. For example, 30 yields "(30 " followed by the shared day
     * text and ")".
     */
    val daysLabel = selectedDays.map {
        if ((it ?: 0) > 0) {
            "($it ${contentSharedUseCase.day})"
        } else {
            ""
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val errorState: MutableStateFlow<ResponseState<*>?> = MutableStateFlow(null)
    val error = errorState.asStateFlow()

    val dialogState: MutableStateFlow<ResponseState<*>?> = MutableStateFlow(null)
    val dialog = dialogState.asStateFlow()

    val confirmState: MutableStateFlow<ResponseState<*>?> = MutableStateFlow(null)
    val confirm = confirmState.asStateFlow()

    init {
        viewModelScope.launch {
            LoadInformationDialogCoroutine(this@ContractConfigurationViewModel).load()
        }
    }

    val informationDialogState = MutableStateFlow(InformationDialogEntity())
    val informationDialog = informationDialogState.asStateFlow()

    /** The information dialog under the name app.directdebit.contract.ConfigPanelFlowCollectorV reads. */
    val infoDialog get() = informationDialog

    val pendingAction: MutableStateFlow<Any?> = MutableStateFlow(null)

    fun updateExpirySelection() {
        // This reads expiryDates.value directly. That works because the flow is shared Eagerly and
        // stays current without a collector.
        expiryDates.value?.let { dateList ->
            if (selectedDays.value > 0) {
                // A positive day count marks the matching entry. Zero or less selects the first
                // entry, so exactly one item is marked when the list is non-empty.
                dateList.forEach { it.isSelected = (it.days == selectedDays.value) }
            } else {
                dateList.forEachIndexed { index, expiryDateEntity ->
                    expiryDateEntity.isSelected = (index == 0)
                }
            }
        }
    }

    fun setAmount(amount: String) {
        this.amount.value = amount
    }

    fun loadContract(expiryDate: Int = -1, price: String? = null, bankId: Long = 0) {
        // A non-empty price looks up that specific contract. A null or empty price falls back to
        // the first available one.
        val contract = if (!price.isNullOrEmpty()) {
            getContractInfoUseCase.getInfo(price)
        } else {
            getContractInfoUseCase.getFirstInfo()
        }
        contract?.let {
            // The amount defaults to the last entry of amountList before any preselection below.
            amount.value = it.amountList?.lastOrNull()?.value ?: ""
            // Preselecting an amount only applies to a contract looked up explicitly
            if (!price.isNullOrEmpty() && bankId > 0) {
                val selectedBank = it.amountList?.find { bank -> bank.value == bankId.toString() }
                // The selection flags are rewritten only when bankId matches an entry. Otherwise
                // the existing isSelected flags are kept rather than all cleared.
                if (selectedBank != null) {
                    it.amountList?.forEach { bankEntity ->
                        bankEntity.isSelected = (bankEntity.value == bankId.toString())
                    }
                }
            }

            // A negative expiryDate means no explicit choice, so the first offered period is used.
            // An explicit value that matches no entry leaves selectedDays unchanged.
            if (expiryDate < 0) {
                it.expiryDate?.first()?.days?.let { days -> selectedDays.value = days }
            } else {
                it.expiryDate?.find { dateEntity -> dateEntity.days == expiryDate }?.days?.let { days ->
                    selectedDays.value = days
                }
            }
        }
        // Set even when no contract was found, so a failed lookup clears the previously shown
        // contract.
        contractInfoState.value = contract
    }

    fun setSelectedDays(days: Int) {
        this.selectedDays.value = days
    }

    /** The bank page to open once a contract request answers; cleared after it is opened. */
    val redirectUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    fun verificationErrorUseCase(code: String): String = errorUseCase.getError(code)

    /** Loads the contract of the given bank, or the first one offered, keeping a chosen period. */
    fun handleBankCode(bankCode: String? = null) {
        this.bankCode.value = bankCode
        loadContract(if (selectedDays.value > 0) selectedDays.value else -1, bankCode)
    }

    fun observeStatus() {
        viewModelScope.launch { ObserveStatusCoroutine(this@ContractConfigurationViewModel).observe() }
    }

    /** Renewal passes the shown bank and period, the same values a new activation reads. */
    suspend fun activateContract(bankName: String = amountDisplay.value, days: Int = selectedDays.value) {
        selectedDays.value = days
        ActivateContractCoroutine(this).activate()
    }

    suspend fun updateContract(id: String) = coroutineScope {
        with(UpdateContractAction(this@ContractConfigurationViewModel, id)) { invoke() }
    }

}

/** The unit word after a duration in days (daysLabel); the content config carries no such text. */
val ContentSharedUseCase.day: String get() = "روز"

package com.telnorio.ewano.ui.fragments.payment

import kotlinx.coroutines.flow.filterIsInstance
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelManageUseCase
import com.telnorio.ewano.core.domain.ipgCallback.IpgCallbackUseCase
import com.telnorio.ewano.core.domain.payments.IpgTagsUseCase
import com.telnorio.ewano.core.domain.payments.PayByIpgUseCase
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import com.telnorio.ewano.core.domain.wallet.CalculateWithDireDebitUseCase
import com.telnorio.ewano.core.domain.wallet.DirectDebitPaymentUseCase
import com.telnorio.ewano.core.domain.wallet.NormalCalculateUseCase
import com.telnorio.ewano.core.domain.wallet.PaymentModelUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import com.telnorio.ewano.core.data.source.entity.payments.BalancesEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import app.payment.collectors.ActivateContractAction
import app.payment.collectors.DirectDebitPayAction
import app.payment.collectors.PayByIpgAction
import app.payment.collectors.SendOrderBalancesCoroutine
import app.payment.collectors.VerifyIpgStatusCoroutine
import app.payment.collectors.WalletBalanceFetcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentFragmentViewModel @Inject constructor(
    val ipgCallbackUseCase: IpgCallbackUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val paymentModelUseCase: PaymentModelUseCase,
    val ipgUseCase: PayByIpgUseCase,
    val thirdPartyUseCase: ThirdPartyUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val ipgTagsUseCase:IpgTagsUseCase,
    val newCalculate: NormalCalculateUseCase,
    private val calculateWithDirectDebitUseCaseImp: CalculateWithDireDebitUseCase,
    val directDebitPaymentUseCase: DirectDebitPaymentUseCase,
    private val vellaRelManageUseCase: VellaRelManageUseCase
) : ViewModel() {

    private val tag = "PaymentFragmentViewModel"

    private val amount = MutableLiveData(0L)

    /**
     * Falls back to 10000 only when the configured minimum is null. A configured 0 is returned as
     * is.
     */
    fun minAmount(): Long {
        return configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountIpg
            ?: 10000L
    }

    var walletDirectDebit: WalletDirectDebitEntity? = null
    var directDebitState: DirectDebitState? = null
    var increaseWalletType: IncreaseWalletType? = null

    /**
     * These shared flows have no replay, so a value emitted while nothing is collecting is dropped
     * and not delivered later.
     */
    private val amountFlow = MutableSharedFlow<List<Any>?>()

    val amountFlowHolder = amountFlow.asSharedFlow()

    private val payFlow = MutableSharedFlow<Pair<String, String?>?>()

    val payFlowHolder = payFlow.asSharedFlow()

    private val resultFlow = MutableSharedFlow<Any?>()

    val resultFlowHolder = resultFlow.asSharedFlow()


    /**
     * Starts as an empty string rather than null. Callers must treat "" as no pending order.
     */
    var pendingOrderId: String = ""

    private val orderFlow = MutableSharedFlow<Pair<Int, String>?>()

    val orderFlowHolder = orderFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<String?>()

    val errorFlowHolder = errorFlow.asSharedFlow()


    private val stateFlow = MutableSharedFlow<PaymentFragmentState?>()

    val stateFlowHolder = stateFlow.asSharedFlow()

    /** The states that carry a choice, in the form the fragment destructures. */
    val state = stateFlowHolder.filterNotNull()

    /** Order type of the payment model whose balances were requested last. */
    var orderType: String = ""
    var selectedWalletType: IncreaseWalletType? = null
    var selectedDirectDebitState: DirectDebitState? = null

    // Responses, each collected by PaymentFragmentCollector under the case named at its end.
    val paymentUpdates = MutableSharedFlow<Any?>() // 0: order paid with the balances
    val infoUpdates = MutableSharedFlow<Any?>() // 1: direct debit payment
    val balanceUpdates = MutableSharedFlow<Any?>() // 2: gateway payment opened
    val walletUpdates = MutableSharedFlow<Any?>() // 3: gateway callback verified
    val statusUpdates = MutableSharedFlow<Any?>() // 4: balances of this payment
    val optionUpdates = MutableSharedFlow<Any?>() // 5: balances that cover the amount
    val confirmUpdates = MutableSharedFlow<Any?>() // 6: the same with direct debit

    val balanceTypes = MutableStateFlow<List<BalancesEntity>>(emptyList())
    val subBalances = MutableStateFlow<List<SubBalanceEntity>>(emptyList())
    val selectedAmount = MutableStateFlow(0L)
    val selectedBalanceIds = MutableStateFlow<List<String>>(emptyList())
    val loading = MutableStateFlow(false)
    val isGoToReceipt = MutableLiveData(false)

    /** A payment the balances cover: the screen goes on to its confirmation (it observes isGoToReceipt). */
    fun confirmPayment() = isGoToReceipt.postValue(true)

    private val tagsFlow = MutableSharedFlow<String?>()

    val tagsFlowHolder = tagsFlow.asSharedFlow()


    /**
     * Holds only the latest IPG result and starts at null. Collectors get the current value right
     * away, and an equal value set again is not re-emitted.
     */
    private val ipgResultState = MutableStateFlow<Any?>(null)
    val ipgResultHolder = ipgResultState.asStateFlow()


    /**
     * Requests the balances for the payment model set last; each response goes to statusUpdates.
     */
    fun makeAnAdditionalRequest() {
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            WalletBalanceFetcher(this@PaymentFragmentViewModel)()
        }
    }

    /**
     * Every call launches a new wallet payment for orderId. Repeated taps are not deduplicated
     * here.
     */
    fun payOrder(orderId: String, balances: ArrayList<String>) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            SendOrderBalancesCoroutine(this@PaymentFragmentViewModel, orderId, balances)()
        }
    }

    /** Switches the direct debit contract [id] to ACTIVE; its states reach H (ActivateContractAction). */
    fun activateContract(id: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            ActivateContractAction(this@PaymentFragmentViewModel, id)()
        }
    }

    /** Verifies the gateway callback data; the result goes to walletUpdates. */
    fun checkPaymentCallback(data: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            VerifyIpgStatusCoroutine(this@PaymentFragmentViewModel, data)()
        }
    }

    /** Opens a gateway payment of amount that comes back to this payment with the used balances. */
    fun submitIpg(amount: Long, paymentModel: PaymentModelEntity, usedBalances: ArrayList<String>) {
        val request = SubmitIpgRequest(
            amount, ipgUseCase.createPaymentCallBack(paymentModel, usedBalances),
            ipgTagsUseCase.getIpgTagsBasedOnPurchase()
        )
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            PayByIpgAction(this@PaymentFragmentViewModel, request)()
        }
    }

    /** Pays amount through the direct debit rule ruleId; the result goes to infoUpdates. */
    fun getDirectDebitReceipt(ruleId: String, amount: Long) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            DirectDebitPayAction(ruleId, amount, this@PaymentFragmentViewModel)()
        }
    }

    /** Works out which of the balances cover payableAmount; the result goes to optionUpdates. */
    fun updateSubBalances(payableAmount: String, balances: List<SubBalanceEntity>) {
        // A copy: the screen's collector clears its own list (the one passed here) before it adds the items.
        subBalances.value = balances.toList()
        viewModelScope.launch { optionUpdates.emit(newCalculate.calculate(payableAmount, balances)) }
    }

    /** The order payment's states (paymentUpdates) for the split-out result collector, whose success confirms the payment. */
    val paymentResult get() = paymentUpdates.filterIsInstance<ResponseState<*>>()
    fun onPaymentSucceeded() = confirmPayment()

    /**
     * The pay button's calculation: the used balances spent against the amount, with the direct debit status
     * (CalculateWithDireDebitUseCase); the result goes to confirmUpdates, whose collector opens the confirm sheet.
     */
    fun calculateAmount(payableAmount: String, mainBalanceConstraint: List<String>, availableSubBalances: List<SubBalanceEntity>) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            calculateWithDirectDebitUseCaseImp.calculate(payableAmount, ArrayList(mainBalanceConstraint), ArrayList(availableSubBalances),
                walletDirectDebit ?: WalletDirectDebitEntity()).collect { confirmUpdates.emit(it) }
        }
    }

    /** The direct debit contract use case, under the name the contract activation reads it by. */
    val m: VellaRelManageUseCase
        get() = vellaRelManageUseCase

    /** The last contract status change state. */
    val H = MutableStateFlow<ResponseState<*>?>(null)
    /** Gateway payment, gateway callback and other response states, as their emitters name them. */
    val p = MutableSharedFlow<ResponseState<*>>()
    val z = MutableSharedFlow<ResponseState<*>>()
    val responseFlow = MutableSharedFlow<ResponseState<*>>()
    /** Wallet balance responses. */
    val t = MutableSharedFlow<ResponseState<*>>()
    /** Contract status states that PaymentViewModelCollector (kind 1) emits straight in: the flow H. */
    val responseStateFlow: MutableStateFlow<ResponseState<*>?>
        get() = H
    /** The dispatchers and log tag under the names PaymentViewModelCollector reads them by. */
    val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers
    val logTag: String
        get() = tag
    /** The direct debit info kept from the last successful balance response. */
    var v: WalletDirectDebitEntity?
        get() = walletDirectDebit
        set(value) {
            walletDirectDebit = value
        }

    override fun onCleared() {}

}

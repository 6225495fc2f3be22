package com.telnorio.ewano.ui.fragments.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentFragmentViewModel @Inject constructor(
    val ipgCallbackUseCase: IpgCallbackUseCase,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    val paymentModelUseCase: PaymentModelUseCase,
    private val ipgUseCase: PayByIpgUseCase,
    val thirdPartyUseCase: ThirdPartyUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val ipgTagsUseCase:IpgTagsUseCase,
    private val newCalculate: NormalCalculateUseCase,
    private val calculateWithDirectDebitUseCaseImp: CalculateWithDireDebitUseCase,
    private val directDebitPaymentUseCase: DirectDebitPaymentUseCase,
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


    private val tagsFlow = MutableSharedFlow<String?>()

    val tagsFlowHolder = tagsFlow.asSharedFlow()


    /**
     * Holds only the latest IPG result and starts at null. Collectors get the current value right
     * away, and an equal value set again is not re-emitted.
     */
    private val ipgResultState = MutableStateFlow<Any?>(null)
    val ipgResultHolder = ipgResultState.asStateFlow()


    fun fetchWalletBalance() {
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            amountFlow.emit(walletBalanceUseCase.getWalletBalance())
        }
    }

    /**
     * Every call launches a new wallet payment for orderId. Repeated taps are not deduplicated
     * here.
     */
    fun sendOrderBalances(orderId: String, balances: ArrayList<Any>) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            payFlow.emit(paymentModelUseCase.payByWallet(orderId, balances))
        }
    }


    override fun onCleared() {}

}

/*
 * Backs a pay-from-credit screen: it loads wallet credit, starts gateway (IPG) and direct-debit
 * payments through repositories, and publishes each flow's ResponseState through LiveData for the
 * screen to observe. Every request collects a repository flow in viewModelScope and forwards each
 * emitted state. The credit and IPG requests also clear their loading flag once Success or Error
 * arrives. A successful direct debit starts a wallet credit reload. setAmount and
 * setSelectedAmount keep a Long amount and its formatted text in step.
 */
package com.sky.apps.ui.payment.credit

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.bills.InquiryBillRes
import com.sky.apps.data.apiDataModel.connectToBankAccount.PayByDirectDebitReq
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitReq
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitRes
import com.sky.apps.data.apiDataModel.wallet.WalletCreditRes
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import com.sky.apps.data.source.repository.UserRepository
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.util.asLong
import unnamed.formatAmount

class PaymentPayFromCreditFragmentVM(
    private val walletRepository: WalletRepository,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
    private val sharedPref: SharedPref,
) : ViewModel() {
    private val tag = this.javaClass.simpleName
    val amountInput = MutableLiveData("")
    var amountInvalid = MutableLiveData(false)
    val loading = MutableLiveData(true)
    val errorMessage = MutableLiveData<String>()
    var minimumBalance: Long = 0
    /**
     * Starts at -1 so that, with minimumBalance at 0, the initial balance check below is false.
     */
    var balance: Long = -1
    private var amount: Long = 0
    val amountText = MutableLiveData<String>()
    private var selectedAmount: Long = 0
    val selectedAmountText = MutableLiveData<String>()
    /**
     * Computed once at construction as -1 >= 0, so it starts false; later changes to balance or
     * minimumBalance do not update it.
     */
    var hasSufficientBalance: MutableLiveData<Boolean> = MutableLiveData(balance >= minimumBalance)
    var submitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    var bill: InquiryBillRes? = null
    /**
     * Holds the refresh argument of the latest getWalletCredit call, so observers of walletCredit
     * can tell a reload after a direct debit from a first load.
     */
    var refreshWallet = false

    private val _walletCreditState = MutableLiveData<ResponseState<WalletCreditRes>>()
    val walletCredit: LiveData<ResponseState<WalletCreditRes>> = _walletCreditState

    fun getWalletCredit(model: WalletBalanceRequestModel?, refresh: Boolean) {
        Log.d(tag, "getWalletCredit:")
        refreshWallet = refresh

        // The outer coroutine only starts the collection; launchIn collects in a separate
        // coroutine that lives as long as viewModelScope, and each call adds another collector.
        viewModelScope.launch {
            walletRepository
                .getWalletCredit(model ?: WalletBalanceRequestModel())
                .onEach {
                    // Any other state, such as an in-progress one, leaves loading unchanged.
                    if (it is ResponseState.Success || it is ResponseState.Error) {
                        loading.value = false
                    }
                    _walletCreditState.value = it
                }
                .launchIn(viewModelScope)
        }
    }

    private val _directDebitState = MutableLiveData<ResponseState<Any>>()
    val directDebitResult: LiveData<ResponseState<Any>> = _directDebitState


    private val amountSource: MutableLiveData<String> = MutableLiveData()

    /**
     * Declared var, so it can be pointed at another LiveData; until then it mirrors amountSource.
     */
    var amountValue: LiveData<String> = amountSource

    init {

        amountSource.value = "0"
    }


    private val _ipgLoading = MutableLiveData<Boolean>()
    val ipgLoadingLive: LiveData<Boolean> = _ipgLoading
    private val _ipgSubmitState = MutableLiveData<ResponseState<IpgSubmitRes>>()
    val ipgSubmitResult: LiveData<ResponseState<IpgSubmitRes>> = _ipgSubmitState

    fun payByIpgSubmit(amount: String, callback: String) {
        Log.d(tag, "payByIpgSubmit:")
        // Set before the coroutine starts so the screen can show progress at once.
        _ipgLoading.value = true
        viewModelScope.launch {
            val reqModel = IpgSubmitReq(
                amount = amount.asLong(),
                callBackUrl = callback,
            )
            paymentRepository.payByIpg(reqModel)
                .onEach {
                    if (it is ResponseState.Success || it is ResponseState.Error) {
                        _ipgLoading.value = false
                    }
                    _ipgSubmitState.value = it
                }
                .launchIn(viewModelScope)
        }
    }

    fun payFromDirectDebit(amount: Long, walletBalanceRequestModel: WalletBalanceRequestModel) {
        Log.d(tag, "payFromDirectDebit:")
        val reqModel = PayByDirectDebitReq(
            amount = amount
        )
        viewModelScope.launch {
            paymentRepository.payFromDirectDebit(reqModel)
                .onEach {
                    // The wallet reload starts before the success state is published, and this
                    // flow never touches loading or ipgLoading.
                    if (it is ResponseState.Success) {
                        getWalletCredit(walletBalanceRequestModel, true)
                    }
                    _directDebitState.value = it
                }.launchIn(viewModelScope)
        }
    }

    fun setSelectedAmount(amount: Long) {
        selectedAmount = amount
        // The formatted text is built from the plain decimal string of the amount.
        selectedAmountText.value = amount.toString().formatAmount()
    }

    fun setAmount(amount: Long) {
        // Positive amounts below 10000 are raised to 10000 and flagged as invalid
        if (amount in 1..<10000) {
            this.amount = 10000
            amountInvalid.value = true
        } else {
            this.amount = amount
            amountInvalid.value = false
        }
        // Formats the stored value, so a raised amount shows as 10000, not the value the caller
        // passed.
        amountText.value = this.amount.toString().formatAmount()
    }
}

/*
 * Drives a wallet card payment screen. Each public request method starts a repository flow and
 * pushes every state it emits into a LiveData that the fragment observes. The payment path starts
 * with fetchAesSecurityKey. It fetches a key for the card and, once that succeeds, chains straight
 * into submitPaymentByWallet with the key, second password and CVV2. The submit outcome then
 * appears on paymentSubmit. requestCardSecondPassword reports into save, and
 * inquirePaymentByWallet reports into inquiry, while public vars such as amount, selectedCardId
 * and selectedCard hold screen state that callers can set directly.
 */
package com.sky.apps.ui.payment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.base.LocalException
import com.sky.apps.data.apiDataModel.wallet.CardRandomKeyRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitRes
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmRes
import com.sky.apps.data.apiDataModel.wallet.PaymentSubmitRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CardRepository
import com.sky.apps.data.source.repository.PaymentRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PaymentFragmentVM(private val cardRepository: CardRepository, private val paymentRepository: PaymentRepository) : ViewModel() {

    private val tag = PaymentFragmentVM::class.java.simpleName

    val cardNumber = MutableLiveData("")
    val isSubmitting = MutableLiveData(false)
    val isProcessing = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val isEnabled = MutableLiveData(false)
    var amount = "0"
    var cvv2 = ""

    /**
     * Each private MutableLiveData is written only inside this class, while its paired LiveData
     * exposes the same object read-only to observers.
     */
    private val cardsSource = MutableLiveData<ResponseState<ArrayList<CardsRes>>>()
    val cards: LiveData<ResponseState<ArrayList<CardsRes>>> = cardsSource

    private val cardSource = MutableLiveData<ResponseState<CardsRes>>()
    val card: LiveData<ResponseState<CardsRes>> = cardSource

    private val cardDetailsSource = MutableLiveData<ResponseState<CardsRes>>()
    val cardDetails: LiveData<ResponseState<CardsRes>> = cardDetailsSource

    private val aesKeySource = MutableLiveData<ResponseState<CardRandomKeyRes>>()
    val aesKey: LiveData<ResponseState<CardRandomKeyRes>> = aesKeySource

    private val saveSource = MutableLiveData<ResponseState<Any>>()
    val save: LiveData<ResponseState<Any>> = saveSource

    private val paymentSubmitSource = MutableLiveData<ResponseState<PaymentSubmitRes>>()
    val paymentSubmit: LiveData<ResponseState<PaymentSubmitRes>> = paymentSubmitSource

    private val paymentConfirmSource = MutableLiveData<ResponseState<PaymentConfirmRes>>()
    val paymentConfirm: LiveData<ResponseState<PaymentConfirmRes>> = paymentConfirmSource

    var selectedCardId = ""

    private val inquirySource = MutableLiveData<ResponseState<InquiryPaymentRes>>()
    val inquiry: LiveData<ResponseState<InquiryPaymentRes>> = inquirySource

    private val ipgSubmitSource = MutableLiveData<ResponseState<IpgSubmitRes>>()
    val ipgSubmit: LiveData<ResponseState<IpgSubmitRes>> = ipgSubmitSource

    var localException: LocalException? = null

    var isLoading = false

    var selectedCard: CardsRes? = null

    var hasCards = false

    /**
     * The defaults send empty strings to the repository when no card id or number is given, and
     * the emitted states land in save rather than in a LiveData of their own.
     */
    fun requestCardSecondPassword(cardId: String = "", cardNumber: String = "") {
        Log.d(tag, "getCardSecondPassword:")
        // The outer launch only starts the flow; launchIn collects in its own viewModelScope
        // coroutine, so collection stops when the ViewModel is cleared, and each extra call adds
        // another collector writing to the same LiveData.
        viewModelScope.launch {
            cardRepository.getCardSecondPassword(cardId, cardNumber).onEach {
                // Setting value directly relies on viewModelScope collecting on the main thread.
                saveSource.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun fetchAesSecurityKey(cardId: String, cvv2: String, secondPassword: String) {
        Log.d(tag, "getAesSecurityKey:")

        // The CVV2 is kept on the instance as well as passed down, so the value from the latest
        // attempt stays readable after the call.
        this.cvv2 = cvv2

        viewModelScope.launch {
            cardRepository.getAesSecurity(cardId).onEach { aesKeyStateRes ->
                if (aesKeyStateRes is ResponseState.Success) {
                    // A Success state must carry non-null data here, or the !! throws inside the
                    // collector.
                    val mAesSecurityKey = aesKeyStateRes.data!!.aesSecurityKey
                    Log.d(tag, "submitPayment:")
                    // Submission is launched before the key state is published, so observers of
                    // aesKey see Success only after the payment request has started.
                    submitPaymentByWallet(cardId, mAesSecurityKey, secondPassword, cvv2)
                    aesKeySource.value = aesKeyStateRes
                } else {
                    // Loading and error states pass through unchanged, and in that case no payment
                    // is submitted.
                    aesKeySource.value = aesKeyStateRes
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Only reached from a successful key fetch. The key, second password and CVV2 go to the
     * repository as given, and every emitted state lands in paymentSubmit.
     */
    private fun submitPaymentByWallet(cardId: String, aesSecurityKey: String, secondPassword: String, cvv2: String) {
        Log.d(tag, "submitPaymentByWallet:")
        viewModelScope.launch {
            paymentRepository.submitPaymentByWallet(cardId, aesSecurityKey, secondPassword, cvv2).onEach {
                paymentSubmitSource.value = it
            }.launchIn(viewModelScope)
        }
    }

    fun inquirePaymentByWallet(walletId: String) {

        Log.d(tag, "inquiryPaymentByWallet:")

        viewModelScope.launch {

            // States for the given wallet id land in inquiry, and repeated calls keep earlier
            // collectors running alongside the new one.
            paymentRepository.inquiryPayment(walletId).onEach {
                inquirySource.value = it
            }.launchIn(viewModelScope)
        }
    }
}

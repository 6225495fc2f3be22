/*
 * Runs the card-to-card payment flow: add the source card, request an OTP, fetch an AES key, then
 * submit. The steps chain through collectors: addNewCard feeds AddCardResultCollector, which calls
 * getCardSecondPassword or getAesSecurityKey. AesKeyResultCollector then calls submitCardToCard,
 * whose result lands in submitResult. cvv2, secondPassword and cardToCardData are stored by
 * earlier steps and read when submitting, so addNewCard or getAesSecurityKey must run first.
 */
package com.sky.apps.ui.mainPage.carToCard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.cardToCard.CardToCardSubmitRes
import com.sky.apps.data.apiDataModel.wallet.CardRandomKeyRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.NewCardReq
import com.sky.apps.data.localDataModel.CardToCardData
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CardRepository
import com.sky.apps.data.source.repository.PaymentRepository
import com.sky.apps.data.source.repository.UserRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppUtils
import unnamed.EncryptionUtils
import com.telnorio.ewano.core.util.getEnNumberAndRemoveColon
import unnamed.toLongValue

class CardToCardPayFragmentVM(
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
    private val cardRepository: CardRepository
) : ViewModel() {

    /**
     * Log tag taken from the runtime class name.
     */
    private val tag = this::class.java.simpleName

    private var payAfterAdd = false
    /**
     * Cleared by AddCardResultCollector once a card added for immediate payment is created.
     */
    internal var isAddCardInProgress = false
    /**
     * Null until addNewCard or getAesSecurityKey stores it; submitCardToCard passes it on
     * unchanged.
     */
    private var cardToCardData: CardToCardData? = null

    var cardId = ""

    /**
     * Read by getCardSecondPassword for the encrypted destination field, so it must be set before
     * an OTP is requested.
     */
    var destinationCardNumber = ""

    val isLoading = MutableLiveData(false)
    val isOtpLoading = MutableLiveData(false)
    val isButtonEnabled = MutableLiveData(true)

    /**
     * Internal so AddCardResultCollector can pass it on. addNewCard stores it as typed, and
     * getAesSecurityKey stores a normalised copy.
     */
    internal var cvv2 = ""
    var secondPassword: String = ""

    /**
     * Internal so the collectors can write results while the UI sees only the read-only view.
     */
    internal val _addCardResult = MutableLiveData<ResponseState<CardsRes>>()
    val addCardResult: LiveData<ResponseState<CardsRes>> = _addCardResult

    private val _cardsResult = MutableLiveData<ResponseState<CardsRes>>()
    val cardsResult: LiveData<ResponseState<CardsRes>> = _cardsResult

    internal val _aesKeyResult = MutableLiveData<ResponseState<CardRandomKeyRes>>()
    val aesKeyResult: LiveData<ResponseState<CardRandomKeyRes>> = _aesKeyResult

    /**
     * Nullable because each OTP result is followed by null.
     */
    private val _otpResult = MutableLiveData<ResponseState<Any>?>()
    val otpResult: LiveData<ResponseState<Any>?> = _otpResult

    private val _submitResult = MutableLiveData<ResponseState<CardToCardSubmitRes>>()
    val submitResult: LiveData<ResponseState<CardToCardSubmitRes>> = _submitResult

    private val _cvv2Text = MutableLiveData("")

    private val _secondPasswordText = MutableLiveData("")

    private val _pendingResult = MutableLiveData<ResponseState<Any>?>()
    val pendingResult: LiveData<ResponseState<Any>?> = _pendingResult

    private val _isDone = MutableLiveData<Boolean>()
    val isDone: LiveData<Boolean> = _isDone


    fun addNewCard(
        payAfterAdd: Boolean,
        expireDate: String,
        cvv2: String,
        secondPassword: String,
        cardToCardData: CardToCardData,
        saveCard: Boolean
    ) {
        // Records the flow inputs before launching, because the collector and later steps read
        // them back from this view model.
        Log.d(tag, "addNewCard:")
        this.payAfterAdd = payAfterAdd
        this.cardToCardData = cardToCardData
        this.cvv2 = cvv2
        this.secondPassword = secondPassword

        viewModelScope.launch {
            cardRepository.addCard(
                NewCardReq().apply {
                    // The card number and expiry date are normalised with the AppUtils helpers
                    // before encryption.
                    cardNumber = EncryptionUtils.encrypt(
                        "",
                        AppUtils.convertPersianNumberToEnglishAndRemoveZeroAtIndex0(
                            cardToCardData.sourceCardNumber.getEnNumberAndRemoveColon()
                        )
                    )
                    this.expireDate = EncryptionUtils.encrypt(
                        "",
                        AppUtils.castPersianNumbersToEnglishNumbers(
                            expireDate.getEnNumberAndRemoveColon()
                        )
                    )
                    save = saveCard
                }
            ).collect(
                AddCardResultCollector(
                    payAfterAdd,
                    this@CardToCardPayFragmentVM,
                    cardToCardData
                )
            )
        }
    }

    /**
     * Entry point for paying with a card that already has an id; also reached from
     * AddCardResultCollector.
     */
    fun getAesSecurityKey(
        cardId: String,
        cvv2: String,
        secondPassword: String,
        cardToCardData: CardToCardData
    ) {
        Log.d(tag, "getAesSecurityKey: ")
        this.cardToCardData = cardToCardData
        this.cvv2 = AppUtils.castPersianNumbersToEnglishNumbers(cvv2.getEnNumberAndRemoveColon())
        // A blank secondPassword keeps the stored value. The add-card path passes "", so the value
        // saved by addNewCard stays in place.
        if (secondPassword.isNotEmpty())
            this.secondPassword =
                AppUtils.castPersianNumbersToEnglishNumbers(secondPassword.getEnNumberAndRemoveColon())

        viewModelScope.launch {
            cardRepository.getAesSecurity(cardId)
                .collect(AesKeyResultCollector(this@CardToCardPayFragmentVM, cardId))
        }
    }

    /**
     * Takes cvv2, secondPassword and cardToCardData from state stored by earlier steps.
     */
    fun submitCardToCard(cardId: String, aesSecurityKey: String) {
        Log.d(tag, "submitCardToCard:")
        viewModelScope.launch {
            paymentRepository.submitCardToCard(
                cardId,
                aesSecurityKey,
                cardToCardData,
                cvv2,
                secondPassword
            ).collect { _submitResult.value = it }
        }
    }

    /**
     * isById picks the request key: "id" sends the card id as is, while "pan" sends the card
     * number normalised and encrypted.
     */
    fun getCardSecondPassword(isById: Boolean, card: String, amount: String) {
        Log.d(tag, "getCardSecondPassword:")
        viewModelScope.launch {
            val requestBody = mutableMapOf<String, Any>()
            if (isById)
                requestBody["id"] = card
            else
                requestBody["pan"] = EncryptionUtils.encrypt(
                    "",
                    AppUtils.convertPersianNumberToEnglishAndRemoveZeroAtIndex0(
                        card.getEnNumberAndRemoveColon()
                    )
                )
            // The amount string is normalised and turned into a Long before it goes into the
            // request map.
            requestBody["amount"] =
                AppUtils.convertPersianNumberToEnglishAndRemoveZeroAtIndex0(amount).toLongValue()

            requestBody["target"] = "TRANSFER"
            requestBody["destination"] = EncryptionUtils.encrypt(
                "",
                AppUtils.convertPersianNumberToEnglishAndRemoveZeroAtIndex0(
                    destinationCardNumber.getEnNumberAndRemoveColon()
                )
            )

            // launchIn starts a separate collection in viewModelScope, so this outer coroutine
            // ends without waiting for the OTP response.
            if (isById)
                cardRepository.getOtpById(requestBody).onEach {
                    // Observers active now receive the result, then null. This means the stored
                    // value does not replay the same OTP result to observers attaching later.
                    _otpResult.value = it
                    _otpResult.value = null
                }.launchIn(viewModelScope)
            else
                cardRepository.getOtpByPan(requestBody).onEach {
                    _otpResult.value = it
                    _otpResult.value = null
                }.launchIn(viewModelScope)
        }
    }


}

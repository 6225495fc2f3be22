/*
 * Gets a card balance in two chained network steps: an AES security key is fetched for a card id,
 * and a successful key result then triggers the balance request that uses it. A separate call asks
 * for an OTP for a balance inquiry, identifying the card either by id or by an encrypted card
 * number. Each result is posted to a private MutableLiveData and exposed as read-only LiveData.
 * Because postValue is used, several quick emissions can merge into only the latest value reaching
 * observers.
 */
package com.sky.apps.ui.mainPage.cardBalance

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.cardBalance.CreditCardBalanceRes
import com.sky.apps.data.apiDataModel.wallet.CardRandomKeyRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CardRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AesEncryption
import unnamed.AppUtils
import com.telnorio.ewano.core.util.asLong
import com.telnorio.ewano.core.util.getEnNumberAndRemoveColon

class CardBalanceFragmentVM(
    private val cardRepository: CardRepository, sp: SharedPref
) : ViewModel() {
    private val tag = CardBalanceFragmentVM::class.java.simpleName

    val isBalanceLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isKeyLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOtpLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCardLoading: MutableLiveData<Boolean> = MutableLiveData(false)


    private var isLoading: Boolean = false
    private var cardsResult: CardsRes? = null
    /**
     * Used only as the fixed amount in the OTP request.
     */
    private val defaultAmount = "10000"


    val isVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    private var cardId = ""
    private var cardNumber = ""


    private val cardsState = MutableLiveData<ResponseState<CardsRes>>()
    val cardsStateLiveData: LiveData<ResponseState<CardsRes>> = cardsState

    private val cardsResultState = MutableLiveData<ResponseState<CardsRes>>()
    val cardsResultLiveData: LiveData<ResponseState<CardsRes>> = cardsResultState

    private val randomKeyState = MutableLiveData<ResponseState<CardRandomKeyRes>>()
    val randomKeyLiveData: LiveData<ResponseState<CardRandomKeyRes>> = randomKeyState


    private val otpState = MutableLiveData<ResponseState<Any>>()
    val otpLiveData: LiveData<ResponseState<Any>> = otpState


    private val balanceState = MutableLiveData<ResponseState<CreditCardBalanceRes>>()
    val balanceLiveData: LiveData<ResponseState<CreditCardBalanceRes>> = balanceState


    /*
    * i used two api to get data , one for get card AES security that is needed in get balance api
    * */
    fun getAesSecurityKey(cardId: String) {
        Log.d(tag, "getAesSecurityKey: card id  : $cardId")
        viewModelScope.launch {
            cardRepository.getAesSecurity(cardId = cardId).collect {
                // Every key state is posted, but only a Success starts the balance request.
                if (it is ResponseState.Success) {

                    Log.d(tag, "getAesSecurityKey: is Success  : ${it.data?.aesSecurityKey}")
                    randomKeyState.postValue(it)
                    // Throws if a Success arrives without data.
                    val securityKey = it.data!!.aesSecurityKey
                    Log.d(tag, "getCardBalance: ")
                    // A separate coroutine, so collecting balance emissions does not hold up the
                    // outer key collection; a second Success would start a second balance request.
                    viewModelScope.launch {
                        cardRepository.getCardBalance(securityKey, cardId).collect { balance ->
                            balanceState.postValue(balance)
                        }
                    }

                } else {
                    Log.i(tag, "getAesSecurityKey: is else ")
                    Log.d(tag, "getAesSecurityKey: is else ")

                    randomKeyState.postValue(it)
                }
            }
        }
    }


    /**
     * For example, with isCardIdSelected true the params become id = card, amount = defaultAmount
     * converted to a Long, and target = BALANCE_INQUIRY. With false, the card string is cleaned,
     * converted and encrypted, then sent as pan instead of id.
     */
    fun getCardSecondPassword(isCardIdSelected: Boolean, card: String) {
        Log.d(tag, "getCardSecondPassword: ")
        val params = mutableMapOf<String, Any>()
        if (isCardIdSelected) {
            params["id"] = card
        } else {
            val pan = AesEncryption.encrypt(
                "", AppUtils.convertPersianNumberToEnglishAndRemoveZeroAtIndex0(card.getEnNumberAndRemoveColon())
            )
            params["pan"] = pan
        }
        params["amount"] = AppUtils.convertPersianNumberToEnglishAndRemoveZeroAtIndex0(defaultAmount).asLong()
        params["target"] = "BALANCE_INQUIRY"
        viewModelScope.launch {
            // Every emitted state goes to otpState, so observers see the intermediate states as
            // well as the final result.
            cardRepository.getOtpById(params).collect {
                otpState.postValue(it)
            }
        }
    }

}

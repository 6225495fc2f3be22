package com.telnorio.ewano.ui.fragments.privoTo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import privoto.ProfileLocalLambda
import privoto.ProfileRefreshLambda
import privoto.BuyGiftLambda
import privoto.SubmitOrderLambda
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.domain.gift.BuyGiftUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PrivoToPDPPrePaymentFragmentVM @Inject constructor(
    val buyGiftUseCase: BuyGiftUseCase,
    val profileSharedUseCase: ProfileSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    var giftProductItem =  GiftProductItemsEntity()
    /**
     * Starts at one item.
     */
    var quantity=1
    val cardCode= MutableLiveData<String>("")
    var amount =""
    var cardNumber=""
    var recipientNumber = ""
    /**
     * The pair holds a loading flag and a text. It starts as not loading with empty text.
     */
    val loadingState = MutableStateFlow(Pair(false, ""))


   fun getProfileLocal()=viewModelScope.launch{
       ProfileLocalLambda(this@PrivoToPDPPrePaymentFragmentVM).invoke(this)
    }
    fun refreshProfile(){
        viewModelScope.launch {
            ProfileRefreshLambda(this@PrivoToPDPPrePaymentFragmentVM).invoke(this)
        }
    }
    /**
     * The local profile collector is launched before the refresh collector. cardNumber and
     * recipientNumber then follow each profile the local flow emits.
     */
    init {
        getProfileLocal()
        refreshProfile()
    }

    val mutableEvents = MutableSharedFlow<ResponseState<*>>()
    val events = mutableEvents.asSharedFlow()
    val mutableResults = MutableSharedFlow<ResponseState<*>>()
    val results = mutableResults.asSharedFlow()

    /** Order creation states (PrivoToCollector 3), as the screen collects them. */
    val eventFlow get() = events
    /** Gift purchase states (PrivoToCollector 0), as the screen collects them. */
    val loadingFlow get() = results

    /** The last purchase's outcome: success with the gift id, or failure with its message or order id. */
    val paymentResult = MutableStateFlow<Pair<Boolean, String>?>(null)

    /** The order being paid: its id is kept in [cardCode] once the order is created. */
    val currentOrderId: String
        get() = cardCode.value.orEmpty()

    /** The dispatchers, under the name the payment result listener reads them by. */
    val dispatcherProvider: CoroutineDispatchers
        get() = coroutineDispatchers

    /** The gift card item the screen orders. */
    fun setGiftItem(item: GiftProductItemsEntity) {
        giftProductItem = item
    }

    /** Creates the order of the chosen quantity (SubmitOrderLambda); its states go to [eventFlow]. */
    fun prepareRequestAfterLoginOrSignUp() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            SubmitOrderLambda(this@PrivoToPDPPrePaymentFragmentVM).invoke(this)
        }
    }

    /** Buys the gift card of the paid order [orderId] (BuyGiftLambda); its states go to [loadingFlow]. */
    suspend fun buyGift(orderId: String?) = coroutineScope {
        BuyGiftLambda(this@PrivoToPDPPrePaymentFragmentVM, orderId).invoke(this)
    }

    /** Buys the gift card of the order just paid from the wallet (the order id in [cardCode]). */
    fun redeemGiftCard() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { buyGift(cardCode.value) }
    }

    /** Buys the gift card of [orderId], paid through the gateway. */
    fun processPaymentSuccess(orderId: String?) {
        cardCode.value = orderId
        redeemGiftCard()
    }

}

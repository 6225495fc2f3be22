package com.telnorio.ewano.ui.fragments.privoTo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import privoto.ProfileLocalLambda
import privoto.ProfileRefreshLambda
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.domain.gift.BuyGiftUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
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

}

package com.telnorio.ewano.ui.fragments.privoTo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.domain.gift.BuyGiftUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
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
       profileSharedUseCase.getProfile().collectLatest {
           (it as? Resource.Success)?.let {
               // A missing mobile falls back to an empty string, so recipientNumber is never null.
               recipientNumber =  it.entity.data?.mobile ?: ""
           }
                                                        }
    }
    fun refreshProfile(){
        viewModelScope.launch {
            profileSharedUseCase.fetchProfile()
        }
    }
    /**
     * The local profile collector is launched before the fetch is requested. recipientNumber then
     * follows each Success that getProfile emits.
     */
    init {
        getProfileLocal()
        refreshProfile()
    }

    private val _events = MutableSharedFlow<FailedResponse>()
    val events = _events.asSharedFlow()
    private val _results = MutableSharedFlow<String?>()
    val results = _results.asSharedFlow()

}

/*
 * Holds observable state for a gift card order screen: gift item lists, an order id and order
 * details, each wrapped in ResponseState, plus a selected count. Producers post to the mutable
 * fields; screens observe the read-only views. Those views are bound to the mutable instances once
 * at construction, so values must be posted to the existing instances, not to replacements.
 */
package com.sky.apps.ui.gift_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCategoryItemsResponse as GiftItem
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftOrderIdResp as GiftOrderId
import com.sky.apps.data.apiDataModel.giftCard.OrderDetailsResult
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.gift.GiftRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class GiftCardOrderDetailVM
@Inject constructor(
    val repository: GiftRepository
) : ViewModel() {

    val className = GiftCardOrderDetailVM::class.java.name

    var mutableGiftItems = MutableLiveData<ResponseState<ArrayList<GiftItem>>>()
    val giftItems: LiveData<ResponseState<ArrayList<GiftItem>>> = mutableGiftItems

    var mutableOrderId = MutableLiveData<ResponseState<GiftOrderId>>()
    val orderId: LiveData<ResponseState<GiftOrderId>> = mutableOrderId

    var mutableOrderDetails = MutableLiveData<ResponseState<OrderDetailsResult>>()
    val orderDetails: LiveData<ResponseState<OrderDetailsResult>> = mutableOrderDetails


    // Count kept as a string starting at "0"; StateFlow keeps the latest value and emits only when
    // it changes.
    var selectedCount = MutableStateFlow("0")

}

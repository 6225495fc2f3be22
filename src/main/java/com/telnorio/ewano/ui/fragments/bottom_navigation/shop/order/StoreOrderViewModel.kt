package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class StoreOrderViewModel @Inject constructor(
    val thirdPartyUseCase: ThirdPartyUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val tag = "StoreOrderViewModel"

    /**
     * Starts with empty paging data so collectors have a value before the first page arrives.
     */
    val mutableState = MutableStateFlow(PagingData.empty<ResultShopOrderEntity>())
    val state = mutableState.asStateFlow()
    /** The page state as the order list collector (billdetail.ResponseStateCollector 6) sets it. */
    @Suppress("UNCHECKED_CAST")
    val preOrdersMutableStateFlow get() = mutableState as MutableStateFlow<PagingData<*>>

    /**
     * Each call launches a new collection; calling it twice would leave two collectors writing to
     * the same state.
     */
    fun getShopOrderList() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            // cachedIn keeps loaded pages in viewModelScope, so a recreated view collecting state
            // again gets the cached pages instead of a new request.
            // The paged list starts at offset 0 with the paging source's page length of 20.
            @Suppress("UNCHECKED_CAST")
            (thirdPartyUseCase.getShopOrders(20, 0) as Flow<PagingData<ResultShopOrderEntity>>).cachedIn(viewModelScope).collectLatest { shopOrderList ->
                mutableState.value = shopOrderList
            }
        }
    }
}

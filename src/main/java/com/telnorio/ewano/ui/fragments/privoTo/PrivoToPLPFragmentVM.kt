package com.telnorio.ewano.ui.fragments.privoTo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.gift.ShowGiftUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PrivoToPLPFragmentVM @Inject constructor(
    val showGiftUseCase: ShowGiftUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    /**
     * There is no replay, so a late collector misses both Loading and the result.
     */
    // Replays the last state: the items are fetched as the view is created, before its list collects (at RESUMED).
    val mutableResults = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val results = mutableResults.asSharedFlow()

    /** The results flow under the name the shared state collector (kind 16) emits into. */
    val giftItemsEventFlow: MutableSharedFlow<ResponseState<*>> get() = mutableResults
    var items: List<Any>? = null

    /** The results flow, as the list collector (StateCollector kind 15) reads it. */
    fun getState() = results

    /** The gift use case, under the name the split-out item fetch reads it by. */
    val giftUseCase: ShowGiftUseCase
        get() = showGiftUseCase

    /**
     * This runs on the IO dispatcher. Loading is emitted before the use case result, and emit
     * suspends while there are no subscribers.
     */
    fun fetchGiftItem(productId:String) = viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
        mutableResults.emit(ResponseState.Loading)
        showGiftUseCase.getGiftItem(productId).collect { mutableResults.emit(it as ResponseState<*>) }

    }
}

package com.telnorio.ewano.ui.fragments.privoTo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.gift.GiftCategoryEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.gift.ShowGiftUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import privoto.GiftCategoryLoadLambda
import privoto.GiftProductLoadLambda
import privoto.PrivoToDialogInfoLambda

@HiltViewModel
class PrivoToFragmentVM @Inject constructor(
    val showGiftUseCase: ShowGiftUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    var selectedCode: String = ""

    /** Title of the category last picked; the product list opens under it. */
    var categoryName: String = ""

    /**
     * Starts from an empty entity, so collectors get a value at once, before any content arrives.
     */
    val dialogInfoFlow = MutableStateFlow(InformationDialogEntity())
    val dialogInfo = dialogInfoFlow.asStateFlow()

    /**
     * Replay of one keeps the latest request state for a collector that subscribes after it was
     * emitted.
     */
    val stateFlow = MutableSharedFlow<ResponseState<List<GiftCategoryEntity>>>(1)
    val loadingFlow = stateFlow.asSharedFlow()
    fun loadGiftInBackground() {
        // Runs on the IO dispatcher, and is cancelled when this ViewModel is cleared.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            GiftCategoryLoadLambda(this@PrivoToFragmentVM)()
        }
    }

    /** Loads the products of the picked category; the states go to responseFlow (GiftProductLoadLambda). */
    fun loadGiftProductById(categoryId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            GiftProductLoadLambda(this@PrivoToFragmentVM, categoryId)()
        }
    }

    fun loadDialogInfoToOpenFragment() {
        viewModelScope.launch {
            PrivoToDialogInfoLambda(this@PrivoToFragmentVM)()
        }
    }

    /**
     * No replay: events emitted while the view is not collecting are dropped.
     */
    val responseFlow = MutableSharedFlow<ResponseState<List<GiftProductEntity>>>()
    val eventFlow = responseFlow.asSharedFlow()

    /** The product states, as the screen's product collector (PrivoToStateCollector) reads them. */
    val stateFlowHolder get() = eventFlow

    /** The picked category's title, under the name the product sheet reads it by. */
    val giftCardCategoryName: String get() = categoryName

    /** The category list states, as the screen's response collector reads them. */
    val results get() = loadingFlow

    /** The info dialog entity, as the toolbar collector (StateCollector kind 14) reads it. */
    val allGiftCategories get() = dialogInfo

}

package com.telnorio.ewano.ui.fragments.privoTo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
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

@HiltViewModel
class PrivoToFragmentVM @Inject constructor(
    private val showGiftUseCase: ShowGiftUseCase,
    private val contentSharedUseCase: ContentSharedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    var selectedCode: String = ""

    /**
     * Starts from an empty entity, so collectors get a value at once, before any content arrives.
     */
    private val _dialogInfo = MutableStateFlow(InformationDialogEntity())
    val dialogInfo = _dialogInfo.asStateFlow()

    /**
     * Replay of one keeps the latest request state for a collector that subscribes after it was
     * emitted.
     */
    private val _loadingFlow = MutableSharedFlow<RequestState>(1)
    val loadingFlow = _loadingFlow.asSharedFlow()
    fun loadGiftInBackground() {
        // Runs on the IO dispatcher, and is cancelled when this ViewModel is cleared.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            showGiftUseCase()
        }
    }

    fun loadDialogInfoToOpenFragment() {
        viewModelScope.launch {
            contentSharedUseCase.getContentFromServer(
                contentSharedUseCase.getGiftConfigSection(),
                InformationDialogEntity.keys.GIFT_DIALOG_INFO
            )
        }
    }

    /**
     * No replay: events emitted while the view is not collecting are dropped.
     */
    private val _eventFlow = MutableSharedFlow<GiftCardEvent?>()
    val eventFlow = _eventFlow.asSharedFlow()

}

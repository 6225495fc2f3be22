package com.telnorio.ewano.ui.fragments.bottom_navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceHostViewModel @Inject constructor(
    val configSharedUseCase: ConfigSharedUseCase
) : ViewModel() {

    /**
     * The chat bot web view service once found in the configuration; replay 1 hands the last one to
     * a collector that starts late. The fragment collects it as stateHolder.
     */
    val event = MutableSharedFlow<Any>(replay = 1)
    val stateHolder = event.asSharedFlow()

    init {
        MutableSharedFlow<Any>(replay = 1)
    }

    /**
     * No replay, so an event emitted before the fragment starts collecting is lost.
     */
    private val _events = MutableSharedFlow<ServicesFragmentEvent>()

    val events = _events.asSharedFlow()

    /**
     * Emits the locally stored services pages as a GetAllByServer event; nothing is fetched from
     * the server in this method.
     */
    fun syncServices() {
        viewModelScope.launch {
            _events.emit(ServicesFragmentEvent.GetAllByServer(configSharedUseCase.getServicesPageFromLocal()))
        }
    }

}

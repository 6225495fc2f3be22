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

    init {
        MutableSharedFlow<Any>(replay = 1)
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

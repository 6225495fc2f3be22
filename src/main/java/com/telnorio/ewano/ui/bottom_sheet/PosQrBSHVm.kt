package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.config.configuration.ConfigurationEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class PosQrBSHVm @Inject constructor(val configSharedUseCase: ConfigSharedUseCase) :
    ViewModel() {

    /**
     * Runs before eventFlow is initialised below, because property initialisers and init blocks
     * execute in declaration order; the launched coroutine only touches eventFlow after it starts.
     */
    init {
        configUseCase()
    }

    /**
     * No replay, so a config emitted before the sheet starts collecting is lost to that collector.
     */
    val eventFlow = MutableSharedFlow<ConfigurationEntity>()

    private fun configUseCase() {
        viewModelScope.launch {
            // Each configuration is forwarded as it arrives; emit suspends until current
            // subscribers take it.
            configSharedUseCase().collectLatest { dataResult ->
                eventFlow.emit(dataResult)
            }
        }
    }

    val events = eventFlow.asSharedFlow()
}

package com.telnorio.ewano.ui.fragments.car_price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VehiclePriceViewModel(
    val configSharedUseCase: ConfigSharedUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
) : ViewModel() {
    /**
     * Starts from a default InformationDialogEntity so collectors of dialogFlow always receive a
     * value before anything is loaded.
     */
    val dialogState = MutableStateFlow(InformationDialogEntity())
    val dialogFlow = dialogState.asStateFlow()

    init {
        // The coroutine is bound to viewModelScope and is cancelled when the view model is
        // cleared.
        viewModelScope.launch {

        }
    }

}

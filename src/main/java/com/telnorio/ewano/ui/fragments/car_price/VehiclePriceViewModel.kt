/*
 * Holds the car price screen's information dialog as state and keeps a separate event stream of
 * loading signals for the inquiry card. A retry places a local content lookup between
 * SetLoading(true) and SetLoading(false) events, so collectors of flowHolder or priceFlow see the
 * loading look start and end around the dialog update.
 */
package com.telnorio.ewano.ui.fragments.car_price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VehiclePriceViewModel(
    val configSharedUseCase: ConfigSharedUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
) : ViewModel() {
    val dialogState = MutableStateFlow(InformationDialogEntity())
    val dialogFlow = dialogState.asStateFlow()

    init {
        viewModelScope.launch {

        }
    }

    /**
     * With no replay, a SetLoading event emitted while nothing collects is lost rather than
     * delivered later.
     */
    val flow = MutableSharedFlow<VehiclePriceHolderType>()
    val flowHolder = flow.asSharedFlow()
    /** flowHolder under the name the split-out collector (collectVehiclePrice) reads. */
    val priceFlow get() = flowHolder

    /** Loads the service's information dialog again; the inquiry card shows its loading look meanwhile. */
    fun retryInquiry() {
        viewModelScope.launch {
            flow.emit(VehiclePriceHolderType.SetLoading(true))
            // Picks the first local dialog whose serviceCategory is "carPrice"; a null list or no
            // match falls back to a default InformationDialogEntity, so dialogState never holds
            // null.
            dialogState.emit(contentSharedUseCase.getContentFromLocal().informationDialogEntities
                ?.firstOrNull { it.serviceCategory == "carPrice" } ?: InformationDialogEntity())
            flow.emit(VehiclePriceHolderType.SetLoading(false))
        }
    }
}

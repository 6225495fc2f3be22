package com.telnorio.ewano.ui.fragments.car_price

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.car_price.CarPriceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class VehiclePartsStatusViewModel @Inject constructor(
    val carPriceUseCase: CarPriceUseCase, ) : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    val flow = MutableSharedFlow<VehiclePartsStatusEventType>()
    val flowHolder = flow.asSharedFlow()
    /** flowHolder under the name the split-out collector (collectVehiclePartsStatus) reads. */
    val partsStatusFlow get() = flowHolder
    /**
     * Part items kept here outlive the fragment's view.
     */
    val items = ArrayList<Any>()
    /** items and the use case under the names the split-out loader (loadCarBody) uses. */
    val carBodyItems get() = items
    val repository get() = carPriceUseCase

}

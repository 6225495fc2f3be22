package com.telnorio.ewano.ui.fragments.car_price

import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity

/** An event of the vehicle parts status screen (VehiclePartsStatusViewModel.flow). */
sealed class VehiclePartsStatusEventType {
    /** A part's status was changed in one of the lists: its new title. */
    class UpdateStatus(
        val carPartItem: CarBodyInquiryEntity,
        val newTitle: String,
    ) : VehiclePartsStatusEventType()
}

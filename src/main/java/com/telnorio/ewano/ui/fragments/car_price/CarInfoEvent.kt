package com.telnorio.ewano.ui.fragments.car_price

import com.telnorio.ewano.core.data.ResponseState

/**
 * An event of the vehicle info screen: the state of one of its list requests (brand, model, year, type, colour),
 * carried by VehicleInfoViewModel's event flows to the VehicleInfoStateObserver branch that shows that field loading.
 */
typealias CarInfoEvent = ResponseState<*>

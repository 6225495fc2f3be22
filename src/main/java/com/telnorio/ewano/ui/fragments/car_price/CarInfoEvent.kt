package com.telnorio.ewano.ui.fragments.car_price

/**
 * An event of the vehicle info screen, carried by VehicleInfoViewModel's event flows to the
 * screen's collectors.
 */
open class CarInfoEvent

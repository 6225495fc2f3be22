/*
 * Holds four nullable string lists for changed and painted entries and their values, each
 * defaulting to a new empty list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import java.io.Serializable

data class CarBodies(
    val changed:ArrayList<String>? = ArrayList<String>(),
    val changedValue :ArrayList<String>? = ArrayList<String>(),
    val painted:ArrayList<String>? = ArrayList<String>(),
    val paintedValue:ArrayList<String>? = ArrayList<String>()
):Serializable

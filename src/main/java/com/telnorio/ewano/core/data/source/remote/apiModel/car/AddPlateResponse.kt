/*
 * Gson-mapped reply to adding a plate, carrying only its id.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class AddPlateResponse(@SerializedName("id") val id: String)

/*
 * Gson model of a plate reply holding serial, plateNumber and description, all as strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class PlateRemoteResponse(
    @SerializedName("serial") var serial: String,
    @SerializedName("plateNumber") var plateNumber: String,
    @SerializedName("description") var description: String

    )

/*
 * Gson maps the JSON "id" field into this single-value holder.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.google.gson.annotations.SerializedName

data class AddPlateEntity(
    @SerializedName("id") val id: String
)

/*
 * Gson model with one redeem flag that is true when the key is absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

data class ExtraDetails(
    @SerializedName("redeem")
    var redeem: Boolean = true
)

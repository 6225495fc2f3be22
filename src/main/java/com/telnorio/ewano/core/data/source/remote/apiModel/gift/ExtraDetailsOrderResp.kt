/*
 * Has the same single nullable club field as ExtraDetailsGiftResp and defaults to null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

data class ExtraDetailsOrderResp(
    @SerializedName("club")
    var club: String? = null
)

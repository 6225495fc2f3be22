/*
 * Gson model holding an optional club value that is null when absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

data class ExtraDetailsGiftResp(
    @SerializedName("club")
    var club: String? = null    ,
)

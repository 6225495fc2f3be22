/*
 * Inner result pairing its own status with typed data that is null by default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResult<T>(
    @SerializedName("status")
    var status: Status = Status(),

    @SerializedName("data")
    var data: T? = null
)

/*
 * Generic Gson envelope pairing a top-level status and nullable meta with a result that holds
 * typed data.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<T>(
    @SerializedName("status")
    var status: Status = Status(),

    @SerializedName("meta")
    var meta: Meta? = null,

    @SerializedName("result")
    var result: BaseResult<T> = BaseResult()
)

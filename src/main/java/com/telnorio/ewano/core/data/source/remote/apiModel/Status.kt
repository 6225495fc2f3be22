/*
 * Response status code and message, both with defaults, plus a success check on the code.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Status(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = ""
) {
    fun isSuccess(): Boolean {
        // The range is inclusive, so 200 and 299 succeed and the default 0 fails.
        return code in 200..299
    }
}

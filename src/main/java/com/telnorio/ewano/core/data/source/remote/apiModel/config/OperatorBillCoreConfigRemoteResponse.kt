/*
 * Wraps the input-digits settings read from the operator-bill config object under its JSON key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OperatorBillCoreConfigRemoteResponse(
    @SerializedName("inputDigits") val inputDigits: InputDigitsRemoteResponse
)

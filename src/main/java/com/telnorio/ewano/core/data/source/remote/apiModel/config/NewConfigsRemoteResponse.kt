/*
 * Holds one config entry parsed by Gson: action, client id, expiry-date range, icon, input digits,
 * note and scope. Every field is nullable, so a missing key reads as null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Key "expiryDateRange" fills expiryDateRangeRemoteResponse. The other keys match their field
 * names.
 */
@Keep
data class NewConfigsRemoteResponse(
    @SerializedName("action")
    val action: Action?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("expiryDateRange")
    val expiryDateRangeRemoteResponse: ExpiryDateRangeRemoteResponse?,
    @SerializedName("iconImageUrl")
    val iconImageUrl: String?,
    @SerializedName("inputDigits")
    val inputDigits: InputDigitsRemoteResponse?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("scope")
    val scope: String?
)

/*
 * Wraps the card management "config" object, which carries only the expiry date range.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardManagementCoreConfigRemoteResponse(
    @SerializedName("expiryDateRange")
    var expiryDateRange: ExpiryDateRangeRemoteResponse
)

/*
 * Holds the basic app configuration parsed from the server's JSON. Each property takes the JSON
 * key named in its @SerializedName. Nested objects such as maintenance mode, app update version,
 * support, wallet tags and transaction filters are parsed into their own response types.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BasicRemoteResponse(
    @SerializedName("baseUrl") val baseUrl: String,
    @SerializedName("cardManagement") val cardManagement: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("showLogout") val showLogout: Boolean,
    @SerializedName("walletIncreaseType") val walletIncreaseType: String,
    @SerializedName("vat") val vat: Int? = 10,
    @SerializedName("maintenanceMode") val maintenanceMode: MaintenanceModeRemoteResponse,
    @SerializedName("appUpdateVersion") val appUpdateVersion: AppUpdateVersionRemoteResponse,
    @SerializedName("support") val support: SupportRemoteResponse,
    @SerializedName("webViewTimeOut") val webViewTimeOut: Long?,
    @SerializedName("cardExpiryTime") val cardExpiryTime : Int?,
    @SerializedName("t&c") val rulUrl: String,
    @SerializedName("hampaCities") val hampaCities: String,
    @SerializedName("walletTags") val walletTags: WalletTags,
    @SerializedName("minAmountIpg") val minAmountIpg: Long?,
    @SerializedName("minAmountMpg") val minAmountMPG: Long?,
    @SerializedName("paymentPriority") val paymentPriorityListRemoteResponse: List<String>? = emptyList(),
    @SerializedName("transactionFilters") val transactionFiltersRemoteResponse: TransactionFiltersRemoteResponse
)

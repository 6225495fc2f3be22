/*
 * Holds one recharge type that Gson reads from JSON: its amount limits and step, an error text for
 * each limit, the title, the status, an optional badge and a list of preset amounts.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RechargeTypesRemoteResponse(

    @SerializedName("type")
    val type: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("maxAmount")
    val maxAmount: Long = 0,

    @SerializedName("minAmount")
    val minAmount: Long = 0,

    @SerializedName("stepAmount")
    val stepAmount: Long = 0,

    @SerializedName("minAmountError")
    val minAmountError: String? = "",

    @SerializedName("maxAmountError")
    val maxAmountError: String? = "",

    @SerializedName("stepAmountError")
    val stepAmountError: String? = "",

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("badge")
    val badge: BadgeRemoteResponse?,

    @SerializedName("amounts")
    val amounts: ArrayList<Int>
)

/*
 * Gson model of a version check that gives current and minimum versions as strings and build
 * numbers, a download URL, a payment type and release notes.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so missing JSON keys keep these values; downloadUrl maps to
 * downloadLink and walletIncreasePaymentType maps to paymentType.
 */
@Keep
data class AndroidVersionResp(
    @SerializedName("currentVersion")
    var currentVersion: String="",
    @SerializedName("minVersion")
    var minVersion: String="",
    @SerializedName("currentBuildNumber")
    var currentBuildNumber: Int = 1,
    @SerializedName("minBuildNumber")
    var minBuildNumber: Int = 1,
    @SerializedName("downloadUrl")
    var downloadLink: String="",
    @SerializedName("walletIncreasePaymentType")
    var paymentType: String="",
    @SerializedName("releaseNote")
    var releaseNote: ArrayList<String?> = ArrayList()
)

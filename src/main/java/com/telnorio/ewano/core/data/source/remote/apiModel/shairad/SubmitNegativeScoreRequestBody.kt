/*
 * Gson sends these mutable fields as JSON under their SerializedName keys. Each field has a
 * default, and type starts as DRIVING_NEGATIVE_SCORE unless the caller sets it.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shairad

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets SubmitNegativeScoreObjectModel carry this body.
 */
data class SubmitNegativeScoreRequestBody(
    @SerializedName("nationalCode") var nationalCode: String="",
    @SerializedName("msisdn") var msisdn: String="",
    @SerializedName("drivingLicenseCode") var drivingLicenseCode: String="",
    @SerializedName("type") var type: String="DRIVING_NEGATIVE_SCORE"
) : Serializable

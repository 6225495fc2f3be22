/*
 * Gson model of a user's personal attributes, where every field is nullable and starts as null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * missing from the JSON keep their null defaults.
 */
data class UserAttributesRemoteResponse(
    @SerializedName("nationalCode") var nationalCode: String? = null,
    @SerializedName("fathername") var fathername: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("birthDate") var birthDate: String? = null,
    @SerializedName("ssn") var ssn: String? = null,
    @SerializedName("sss1") var sss1: String? = null,
)

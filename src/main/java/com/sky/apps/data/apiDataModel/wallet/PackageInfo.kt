/*
 * Holds one package entry read from JSON by Gson, where every field is nullable and each property
 * is bound to a JSON key of the same name.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any key absent from the response stays null and callers must
 * null-check; because every parameter has a default, Kotlin also generates a no-argument
 * constructor.
 */
data class PackageInfo(
        @SerializedName("amount")
    val amount: Int? = null,
        @SerializedName("channel")
    val channel: String? = null,
        @SerializedName("code")
    val code: String? = null,
        @SerializedName("createdts")
    val createdts: String? = null,
        @SerializedName("description")
    val description: String? = null,
        @SerializedName("displayAmount")
    val displayAmount: Int? = null,
        @SerializedName("duration")
    val duration: Int? = null,
        @SerializedName("durationType")
    val durationType: String? = null,
        @SerializedName("mno")
    val mno: String? = null,
        @SerializedName("provider")
    val provider: String? = null,
        @SerializedName("simType")
    val simType: String? = null,
        @SerializedName("status")
    val status: String? = null,
        @SerializedName("title")
    val title: String? = null)

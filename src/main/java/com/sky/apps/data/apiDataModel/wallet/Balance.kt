/*
 * Gson model of one balance, with IDs, type, status, timestamps as strings, an integer value and
 * optional Attributes.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-argument constructor and Gson builds the
 * object without running it. Absent keys then leave even non-null fields null, and reserved
 * elements arrive as generic parsed JSON values.
 */
data class Balance (
        @SerializedName("attributes")
        val attributes: Attributes?,
        @SerializedName("balanceId")
        val balanceId: String,
        @SerializedName("balanceType")
        val balanceType: String,
        @SerializedName("createdts")
        val createdts: String,
        @SerializedName("creator")
        val creator: String,
        @SerializedName("effts")
        val effts: String,
        @SerializedName("expts")
        val expts: String? = null,
        @SerializedName("id")
        val id: String,
        @SerializedName("main")
        val main: Boolean,
        @SerializedName("reserved")
        val reserved: List<Any>,
        @SerializedName("status")
        val status: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("updatedts")
        val updatedts: String,
        @SerializedName("value")
        val value: Long
)

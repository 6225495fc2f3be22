/*
 * Holds one record from a remote JSON response as plain data, with no logic of its own. Gson
 * builds it by matching each JSON key named in a @SerializedName annotation to the property below
 * it. Nested JSON objects and arrays become the listed response types and lists. Values such as
 * debt, no and the flags arrive as typed numbers and booleans, while every date field stays a raw
 * string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" is bound to transactionClass because class is a Kotlin keyword. Gson sets
 * the fields by reflection, so a key missing from the JSON leaves its field at the JVM default
 * (null, 0 or false), whatever the declared Kotlin type.
 */
data class PrileRaBillRemoteResponse(
    @SerializedName("alertDate")
    val alertDate: String,
    @SerializedName("class")
    val transactionClass: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("createdts")
    val createdts: String,
    @SerializedName("creator")
    val creator: String,
    @SerializedName("creditAccountId")
    val creditAccountId: String,
    @SerializedName("creditId")
    val creditId: String,
    @SerializedName("debt")
    val debt: Long,
    @SerializedName("detailsOld")
    val detailsOld: List<PrileRaBillDetailsOldRemoteResponse>,
    @SerializedName("dueDate")
    val dueDate: String,
    @SerializedName("effDate")
    val effDate: String,
    @SerializedName("expDate")
    val expDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("no")
    val no: Int,
    @SerializedName("orgDueDate")
    val orgDueDate: String,
    @SerializedName("orgReferralDate")
    val orgReferralDate: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userPaymentOrgPermit")
    val userPaymentOrgPermit: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("amounts")
    val amounts: PrileRaBillAmountsRemoteResponse,
    @SerializedName("orgAmounts")
    val orgAmounts: PrileRaBillOrgAmountsRemoteResponse,
    @SerializedName("badges")
    val badges: List<PrileRaBillBadgeRemoteResponse>,
    @SerializedName("paymentStatus")
    val paymentStatus: PrileRaBillPaymentStatusRemoteResponse,
    @SerializedName("current")
    val current: Boolean
)

/*
 * Gson-mapped, Java-serializable set of bill fields, all kept as strings. Only dueDate and message
 * may be null; they default to null, so callers can omit them while every other field must be
 * given.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UtilityBillPrepaymentArgs(
    @SerializedName("billId") val billId: String,
    @SerializedName("billType") val billType: String,
    @SerializedName("billNumber") val billNumber: String,
    @SerializedName("billPayId") val billPayId: String,
    @SerializedName("billAmount") val billAmount: String,
    @SerializedName("dueDate") val dueDate: String? = null,
    @SerializedName("message") val message: String? = null
): Serializable

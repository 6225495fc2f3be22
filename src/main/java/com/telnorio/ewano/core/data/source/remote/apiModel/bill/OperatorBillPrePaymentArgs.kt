/*
 * Bundles a phone number and bill type as Serializable arguments. phoneNumber defaults to empty
 * and the type defaults to null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OperatorBillPrePaymentArgs(
    @SerializedName("phoneNumber")
    val phoneNumber: String? = "",
    @SerializedName("phoneBillType")
    val phoneBillType: PhoneBillType? = null
) : Serializable

/*
 * Holds a violation summary parsed by Gson; the total* JSON keys map to shorter names, and items
 * nests a list of ViolationItemsResponseDep.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class ViolationDetailsResponseDep(
    @SerializedName("totalBillId")
    val billId: String="",

    @SerializedName("totalPaymentId")
    val paymentId: String="",

    @SerializedName("totalAmount")
    val amount: String="",

    @SerializedName("items")
    val violationItems: List<ViolationItemsResponseDep> = arrayListOf()
)

/*
 * Gson model of a scanned barcode's details: amount, terminal, provider and titles, plus a list of
 * BarcodeTypeDataRemoteResponse entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so amountIsExist can be true, false or null; data defaults to an empty
 * list, but an explicit JSON null overrides it.
 */
data class BarcodeTypeRemoteResponse(
    @SerializedName("amount")
    val amount: Long? = null,
    @SerializedName("terminalId")
    val terminalId: String? = null,
    @SerializedName("provider")
    val provider : String?=null,
    @SerializedName("branchTitle")
    val branchTitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("amountIsExist")
    val amountIsExist: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("data")
    val data: List<BarcodeTypeDataRemoteResponse>? = listOf()
)

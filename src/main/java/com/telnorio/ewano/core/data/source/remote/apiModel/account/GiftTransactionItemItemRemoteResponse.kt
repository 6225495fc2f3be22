/*
 * Gson model for one line of a gift transaction, holding amounts, count and fee as integers plus
 * identifiers, title and nested attributes. Every field defaults to null, so a missing key and an
 * explicit JSON null read the same. Several identifiers are typed Any?, so Gson fills them with
 * whatever JSON shape arrives.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class GiftTransactionItemItemRemoteResponse(
    @SerializedName("amount"                ) val amount                : Int?                              = null,
    @SerializedName("attributes"            ) val attributes            : GiftAttributesRemoteResponse?        = null,
    @SerializedName("barcode"               ) val barcode               : String?                           = null,
    @SerializedName("categoryId"            ) val categoryId            : Any?                              = null,
    @SerializedName("count"                 ) val count                 : Int?                              = null,
    @SerializedName("discountAmount"        ) val discountAmount        : Int?                              = null,
    @SerializedName("discountId"            ) val discountId            : Any?                              = null,
    @SerializedName("fee"                   ) val fee                   : Int?                              = null,
    @SerializedName("id"                    ) val id                    : String?                           = null,
    @SerializedName("inventoryId"           ) val inventoryId           : Any?                              = null,
    @SerializedName("productId"             ) val productId             : String?                           = null,
    @SerializedName("productItemId"         ) val productItemId         : String?                           = null,
    @SerializedName("providerId"            ) val providerId            : Any?                              = null,
    @SerializedName("providerProductItemId" ) val providerProductItemId : Any?                              = null,
    @SerializedName("reserveId"             ) val reserveId             : Any?                              = null,
    @SerializedName("serialnumber"          ) val serialnumber          : Any?                              = null,
    @SerializedName("title"                 ) val title                 : String?                           = null
)

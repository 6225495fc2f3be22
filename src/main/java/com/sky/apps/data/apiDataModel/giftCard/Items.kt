/*
 * Describes one gift-card line item: a product id, a quantity and its nested attributes.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * productItemAttributes starts as a fresh ProductItemAttributes, so it is null only if the JSON
 * sends null.
 */
data class Items (

    @SerializedName("productItemId"        ) var productItemId        : String?              = null,
    @SerializedName("count"                ) var count                : Int?                 = null,
    @SerializedName("productItemAttributes") var productItemAttributes: ProductItemAttributes? = ProductItemAttributes()

)

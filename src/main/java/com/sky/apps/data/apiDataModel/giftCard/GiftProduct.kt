/*
 * Holds one gift product as Gson maps it from JSON, with each property bound to the key named in
 * its SerializedName annotation; every property is mutable and nullable, so a key missing from the
 * JSON leaves its field unset instead of failing.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; a missing price key
 * therefore keeps the fresh Price() here, while other missing keys stay null.
 */
data class GiftProduct(@SerializedName("id") var id: String? = null,

                       @SerializedName("categoryId") var categoryId: String? = null,

                       @SerializedName("title") var title: String? = null,

                       @SerializedName("description") var description: String? = null,

                       @SerializedName("productId") var productId: String? = null,

                       @SerializedName("providerId") var providerId: String? = null,

                       @SerializedName("attributes") var attributes: Attributes? = null,

                       @SerializedName("image") var image: String? = null,

                       @SerializedName("initial") var initial: Int? = null,

                       @SerializedName("stock") var stock: Int? = null,

                       @SerializedName("isSecure") var isSecure: Boolean? = null,

                       @SerializedName("createdts") var createdts: String? = null,

                       @SerializedName("creator") var creator: String? = null,

                       @SerializedName("status") var status: String? = null,

                       @SerializedName("price") var price: Price? = Price(),

                       @SerializedName("version") var version: Long? = null,

                       @SerializedName("percentage") var percentage: String? = null)

/*
 * Gson model of one gift category from a remote JSON response, with each property bound to its key
 * by @SerializedName.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin emits a no-argument constructor for Gson and absent
 * keys stay null; ids and timestamps stay raw strings.
 */
data class GiftCategoryResp(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("parentId")
    var parentId: String? = null,
    @SerializedName("creator")
    var creator: String? = null,
    @SerializedName("updater")
    var updater: String? = null,
    @SerializedName("createdts")
    var createdts: String? = null,
    @SerializedName("updatedts")
    var updatedts: String? = null,
    @SerializedName("image")
    var image: String? = null
)

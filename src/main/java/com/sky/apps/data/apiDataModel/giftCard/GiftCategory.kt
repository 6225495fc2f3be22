/*
 * Holds one gift category read from JSON by Gson, with its parent id, status, audit fields and
 * image, all nullable strings.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

data class GiftCategory(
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
    var image: String? = null,
)

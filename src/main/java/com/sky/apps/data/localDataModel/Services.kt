/*
 * Gson-mapped payload that pairs a list of banners with one message.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class Services(
    @SerializedName("banners")
    val banners: ArrayList<Banner>,
    @SerializedName("message")
    val message: Message
)

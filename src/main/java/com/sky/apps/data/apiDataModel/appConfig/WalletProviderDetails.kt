/*
 * One card sample's imageUrls list, plus an isSelected flag that can be changed after parsing.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletProviderDetails(
    @SerializedName("imageUrls")
    val imageUrls: ArrayList<String> = ArrayList(),
    var isSelected: Boolean = false
)

/*
 * Bank entry from config: its id, title, image URL and the card number prefixes listed under the
 * JSON key panlist.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BankInfo(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("panlist")
    var cardNumberPrefixList: ArrayList<String> = ArrayList(),
    @SerializedName("title")
    var title: String = "",
    @SerializedName("imageUrl")
    var url: String = ""
)

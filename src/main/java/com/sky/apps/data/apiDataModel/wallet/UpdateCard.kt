/*
 * Gson request body for updating a card; its Kotlin names map to other JSON keys, for example
 * expireDate to expiry and defaultCard to starred.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class UpdateCard(
    @SerializedName("id")
    var id:String = "",
    @SerializedName("expiry")
    var expireDate:String = "",
    @SerializedName("starred")
    var defaultCard:Boolean = false,
    @SerializedName("store")
    var save:Boolean = true,
    @SerializedName("alias")
    var cardTitle:String = ""
)

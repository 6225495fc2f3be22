/*
 * Gson model for one store in a remote response; it maps JSON keys onto fields and nests the
 * coordinates in ShopGeoRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores

import com.google.gson.annotations.SerializedName

/**
 * Only modelType is declared nullable, and SerializedName links each Kotlin name to its JSON key.
 */
data class NewShopStoresRemoteResponse (
    @SerializedName ("address")
    val addressRemoteResponse:String,
    @SerializedName ("fixedline")
    val shopPhoneRemoteResponse:String,
    @SerializedName ("geo")
    val shopGeoRemoteResponse:ShopGeoRemoteResponse,
    @SerializedName ("status")
    val shopStatusRemoteResponse:String,
    @SerializedName ("modelType")
    val modelTypeRemoteResponse:String?,
    @SerializedName ("title")
    val shopTitleRemoteResponse:String

    )

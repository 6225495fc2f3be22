/*
 * Gson model for a store's coordinates, kept as strings, so callers must parse before numeric use.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.new_shop_stores

import com.google.gson.annotations.SerializedName

data class ShopGeoRemoteResponse (
    @SerializedName ("lat")
    val lat:String,
    @SerializedName ("lon")
    val lon:String


)

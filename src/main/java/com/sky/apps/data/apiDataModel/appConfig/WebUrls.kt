/*
 * The bamazoodUrl JSON key maps onto fruitMarketPage, overriding its default.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class WebUrls(
    @SerializedName("bamazoodUrl")
    var fruitMarketPage: String = "https://static.portal.example/pwa/"
)

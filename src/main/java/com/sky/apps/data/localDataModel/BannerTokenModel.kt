package com.sky.apps.data.localDataModel

/**
 * Values needed to open a banner's web flow with a token.
 */
data class BannerTokenModel(
    val scope: String,
    val clientID: String,
    val title: String,
    val url: String,
    val shippingUrl: String
)

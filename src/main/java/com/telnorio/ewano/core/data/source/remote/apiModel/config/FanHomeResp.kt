/*
 * Describes one fan home entry; without SerializedName its JSON keys must match the property
 * names, which Keep protects from renaming.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class FanHomeResp(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?,
)

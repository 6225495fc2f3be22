/*
 * Holds nullable card transfer entry fields; Kotlin callers omitting club get "none" and omitting
 * clientId get empty text.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class CardTransferHomeResp(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?

)

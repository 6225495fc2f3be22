/*
 * Describes one banner entry; with no SerializedName tags, each JSON key must match the property
 * name, and every field is nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class ExtraBannersResp (
    	val action: String?,
        val actionType: String?,
        val imageUrl: String?,
	    val title: String?="",
    val clientId: String?="",
        val scope: String?,
        val shippingUrl: String?

)

/*
 * Gson-mapped response pairing a url with a page name and status; the expiry, sent as expts, may
 * be absent and then stays null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.pagename

import com.google.gson.annotations.SerializedName

data class PageNameRemoteResponse(

    @SerializedName("url")
    val url: String,

    @SerializedName("page")
    val page: String,

    @SerializedName("expts")
    val expiryTime: String? = null,

    @SerializedName("status")
    val status: String,
)

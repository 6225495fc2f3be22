/*
 * Campaign action model whose flags compare type or method with fixed uppercase literals, exactly
 * and case-sensitively.
 */
package com.sky.apps.data.apiDataModel.campaign

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("method")
    val method: String? = null,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("page") val page: String? = null) {

    /**
     * The type flags are mutually exclusive, since type can equal at most one of the four
     * literals.
     */
    val isBrowser: Boolean
        get() = type == "BROWSER"

    val isGetMethod: Boolean
        get() = method == "GET"

    val isPage: Boolean
        get() = type == "PAGE"

    val isService: Boolean
        get() = type == "SERVICE"

    val isWebView: Boolean
        get() = type == "WEBVIEW"
}

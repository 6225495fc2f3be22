/*
 * Holds one game entry read through Gson field names. It adds name helpers that treat
 * "keeypy-uppy" and "keepyuppy" as one game, and flags the PAGE or WEBVIEW action types.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName
import com.yandex.metrica.a

data class GameModel(
    @SerializedName("action")
    var action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("banner")
    val banner: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("clientId")
    val clientId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("scope")
    val scope: String = "",
    @SerializedName("secret")
    val secret: String = "",
    @SerializedName("code")
    val code: String = "",
    ) {

    // The last matching word wins
    fun getPersianName(): String {
        // Stays empty when no listed word occurs in title. Each match removes that word from the
        // whole original title, not from an earlier result.
        var result = ""
        for (name in a.g0("بازی")) {
            if (title.contains(name))
                result = title.replace(name, "").trim()
        }
        return result
    }

    fun isKeepieUppie(): Boolean {
        if (name == "keeypy-uppy" || name == "keepyuppy")
            return true
        return false
    }

    fun getEnglishName(): String {
        // Maps the hyphenated spelling to the plain one so both read alike. Every other name
        // passes through unchanged.
        if (name == "keeypy-uppy")
            return "keepyuppy"
        else
            return name
    }

    val isLocalPage: Boolean
        get() = this@GameModel.actionType == "PAGE"

    val isWebView: Boolean
        get() = this@GameModel.actionType == "WEBVIEW"
}

/*
 * Holds a parcelable gift entry with its options, and sorts its actionType into local page,
 * browser or web view by exact string match.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftsEntity(
    var effts:String="",
    var expts:String="",
    var options: ArrayList<GiftItemsEntity>,
    var title:String="",
    val id: String,
    val action: String?,
    val actionType: String?
): Parcelable {
    /**
     * False when actionType is null or any other value; matching is case-sensitive, so "page" does
     * not count.
     */
    val isLocalPage: Boolean
        get() = actionType == "PAGE"
    val isWebPage: Boolean
        get() = actionType == "BROWSER"
    val isWebView: Boolean
        get() = actionType == "WEBVIEW"
}

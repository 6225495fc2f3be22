/*
 * Parcelable gift card detail that pairs display fields with a required nested action. The three
 * checks sort that action by an exact, case-sensitive match on its actionType.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Default color is a hex string used when none is supplied.
 */
@Parcelize
data class GiftCardDetailsEntity(
    var color: String = "#CA9E67",
    var description :String = "",
    var id: String = "",
    var title: String = "",
    var type: String = "",
    var limited: Boolean = false,
    var serviceCode: String = "",
    var action: GiftCardDetailActionEntity
):Parcelable {

    /**
     * All three checks return false for any other actionType, including the empty default.
     */
    fun isLocalPage():Boolean{
        return action.actionType == "PAGE"
    }

    fun isWebPage():Boolean{
        return action.actionType == "BROWSER"
    }

    fun isWebView():Boolean{
        return action.actionType == "WEBVIEW"
    }
}

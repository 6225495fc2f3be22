/*
 * Banner data read from JSON by Gson, with helpers that sort its actionType into local page or
 * browser and turn its action into a navigation target.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName
import unnamed.ChargeUtils
import unnamed.PageNavDirection

data class BannerModel(
    @SerializedName("imageUrl") var imageUrl: String = "",
    @SerializedName("action") var action: String = "",
    @SerializedName("actionType") var actionType: String = "",
    @SerializedName("title") var title: String = "",
    var fireBaseEventKey:String=""
) {

    fun getDestinationPageNavDirection(): PageNavDirection {

        return ChargeUtils.navDirection(this.action, "")
    }

    fun isLocalPage(): Boolean {
        return actionType == "PAGE"
    }

    /**
     * An empty key, which is the default, means the banner has no event.
     */
    fun hasFirebaseEvent():Boolean{
        return fireBaseEventKey.isNotEmpty()
    }


    /**
     * Both type checks compare exactly and are case-sensitive, so an actionType other than "PAGE"
     * or "BROWSER" makes both return false.
     */
    fun isWebPage(): Boolean {
        return actionType == "BROWSER"
    }

}

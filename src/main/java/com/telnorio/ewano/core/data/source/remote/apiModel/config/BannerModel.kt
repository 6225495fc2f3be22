/*
 * Banner entry whose actionType decides how its action is opened; the three checks below read only
 * actionType and fireBaseEventKey.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerModel(
    @SerializedName("imageUrl") var imageUrl: String = "",
    @SerializedName("action") var action: String = "",
    @SerializedName("actionType") var actionType: String = "",
    @SerializedName("title") var title: String = "",
    var fireBaseEventKey: String = "",
) {

    /**
     * Exact, case-sensitive match: "browser" or any other value makes both checks false.
     */
    fun isWebPage(): Boolean {
        return actionType == "BROWSER"
    }

    fun isLocalPage(): Boolean {
        return actionType == "PAGE"
    }

    fun hasFirebaseEvent(): Boolean {
        return fireBaseEventKey.isNotEmpty()
    }
}

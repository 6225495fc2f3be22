/*
 * Models one home section from config. It bundles the section's items, a HomeSectionAction and a
 * HomeItemTimer, and derives two flags from status and from the timer's effts field.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class HomeSections(@SerializedName("items") var items: ArrayList<HomeSectionsItem> = ArrayList(),
                        @SerializedName("action") var action : HomeSectionAction = HomeSectionAction(),
                        @SerializedName("status") var status : String = "",
                        @SerializedName("title") var title : String = "",
                        @SerializedName("type") var type: String = "",
                        @SerializedName("imageUrl") var imageUrl : String = "",
                        @SerializedName("timer") var timer: HomeItemTimer = HomeItemTimer()) {

    /**
     * Only the exact string ACTIVE counts, so a section with no status keeps the empty default and
     * is inactive.
     */
    val isActive get() = status == "ACTIVE"

    /**
     * This is true whenever effts holds any text. None of the timer's other fields are checked.
     */
    val isTimerBased get() = timer.effts.isNotEmpty()
}

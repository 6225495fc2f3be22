/*
 * Models one item in a home section and chooses which banner to show based on how many times the
 * app has run. getBannerUrl turns the run index into a run type, then reads one fixed slot of
 * banner.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class HomeSectionsItem(@SerializedName("action") var action: HomeSectionsItemAction = HomeSectionsItemAction(),
                            @SerializedName("banner") var banner: ArrayList<HomeSectionsItemBanner> = ArrayList(),
                            @SerializedName("iconUrl") var iconUrl : String = "",
                            @SerializedName("imageUrl") var imageUrl : String = "",
                            @SerializedName("title") var title : String = "",
                            @SerializedName("more") var more : Boolean = false) {

    /**
     * Runs 1, 2 and 3 read slots 0, 1 and 2. Any other index reads slot 3, so runIndex 0 or 5
     * gives banner[3]. A list that is too short throws and is caught, returning an empty string. A
     * null url also returns an empty string.
     */
    fun getBannerUrl(runIndex : Int) : String {
        return try {
            when(getBannerTypeBasedApplicationRunTime(runIndex)) {
                "NORMAL" -> {
                    banner[3].url?.let { return it }
                }
                "FIRSTRUN" -> {
                    banner[0].url?.let { return it }
                }
                "SECONDRUN" -> {
                    banner[1].url?.let { return it }
                }
                "THIRDRUN" -> {
                    banner[2].url?.let { return it }
                }
            }
            ""
        }catch (e: Exception){
            ""
        }
    }

    /**
     * Zero, negative numbers and anything above 3 all fall to NORMAL.
     */
    private fun getBannerTypeBasedApplicationRunTime(runIndex : Int) = when(runIndex) {
        1 -> "FIRSTRUN"
        2 -> "SECONDRUN"
        3 -> "THIRDRUN"
        else -> "NORMAL"
    }
}

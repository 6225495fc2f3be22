/*
 * FAQ entry whose question and answer map from JSON keys Q and A, plus header and
 * description-visibility flags defaulting to false.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class FaqModel(
    @SerializedName("Q")
    var title: String = "",
    @SerializedName("A")
    var description: String = "",
    var isHeader: Boolean = false,
    var isShowDescription: Boolean = false

)

/*
 * Run-stage string constants and a Gson-mapped home banner model.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

const val FIRST_RUN = "FIRSTRUN"
const val SECOND_RUN = "SECONDRUN"
const val THIRD_RUN = "THIRDRUN"
const val NORMAL_RUN = "NORMAL"
/**
 * Both fields are nullable, so callers must handle null despite the empty defaults.
 */
data class HomeSectionsItemBanner(
    @SerializedName("type") var type : String? = "",
    @SerializedName("url") var url : String? = "",

    )

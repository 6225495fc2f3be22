/*
 * Gson reads only the "id" key here and ignores any other keys in the JSON.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class ClubLikeResponse(
    @SerializedName("id")
    val id: String,
)

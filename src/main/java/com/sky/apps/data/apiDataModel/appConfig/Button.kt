/*
 * Gson fills this immutable button description from JSON: its action, action type, active flag and
 * text.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Button (
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("text")
    val text: String
)

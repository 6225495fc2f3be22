/*
 * Maps one extra-service entry from JSON with Gson, pairing its display fields with a nested
 * ExtraServiceAction that holds what to do.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

/**
 * Only id, scope, title and flipImages are nullable, and flipImages is a var so its list can be
 * reassigned after parsing.
 */
data class ExtraService(
    @SerializedName("action")
    val action: ExtraServiceAction,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("hidden")
    val hidden: Boolean,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("flipImages")
    var flipImages: ArrayList<String>?
)

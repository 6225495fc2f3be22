/*
 * Gson model of a lottery section holding a title, a list of names and a Button.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Lottery(
    @SerializedName("button")
    val button: Button,
    @SerializedName("names")
    val names: List<String>,
    @SerializedName("title")
    val title: String
)

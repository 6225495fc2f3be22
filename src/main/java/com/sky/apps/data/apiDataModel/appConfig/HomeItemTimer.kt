/*
 * Holds two strings mapped by Gson from effts and expts, each defaulting to empty.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class HomeItemTimer( @SerializedName("effts")
                          var effts :String = "",
                          @SerializedName("expts")
                          var expts :String = ""
)

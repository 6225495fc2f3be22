/*
 * Gson model holding the top-up reference ID, empty by default.
 */
package com.sky.apps.data.apiDataModel.simPackage

import com.google.gson.annotations.SerializedName

data class TopupRefrence(
        @SerializedName("referenceId")
        var referenceId: String = "")

/*
 * Gson maps a top-up config entry, reading the JSON key mno into operatorId; the checks compare
 * fields with fixed codes.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TopupInfo (
    @SerializedName("imageUrl")
    var imageUrl: String = "",

    @SerializedName("mno")
    var operatorId: String = "",

    @SerializedName("rechargeTypes")
    var rechargeTypes: ArrayList<RechargeType> = arrayListOf(),

    @SerializedName("status")
    var status: String = "",

    @SerializedName("title")
    var title: String = ""
){

    //Methods
    fun isIrancell() : Boolean {
        // Matches are exact and case-sensitive, so a lowercase code returns false.
        return operatorId == "MTN"
    }

    fun isRightel() : Boolean {
        return operatorId == "RTL"
    }

    fun isMCI() : Boolean {
        return operatorId == "MCI"
    }

    fun isActive() : Boolean {
        // Any status other than exactly ACTIVE counts as inactive.
        return status == "ACTIVE"
    }
}

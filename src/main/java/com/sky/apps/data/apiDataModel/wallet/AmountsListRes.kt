/*
 * Gson model of one listed amount, with an extra isSelected flag that defaults to false.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

import unnamed.StringUtils

data class AmountsListRes(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("amount")
    val amount: String = "",
    var isSelected: Boolean = false){
    /**
     * Only formats the output; the stored amount string stays unchanged.
     */
    fun getAmountInMoneyFormat():String{
        return StringUtils.toMoneyFormat(amount)
    }
}

/*
 * Gson-mapped recharge option with a code, texts and a list of preset amounts, plus min, max and
 * step bounds that may be null and must be null-checked before use. isSelected is a mutable flag,
 * not annotated, that marks the chosen option.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class RechargeType(
    @SerializedName("amounts")
    var amounts: ArrayList<Int> = arrayListOf(),
    @SerializedName("code")
    var code: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("maxAmount")
    var maxAmount: Int?,
    @SerializedName("minAmount")
    var minAmount: Int?,
    @SerializedName("stepAmount")
    var stepAmount: Int?,
    var isSelected: Boolean = false
) {
    /**
     * Compares code case-sensitively to NORMAL; any other value, including the empty default,
     * gives false.
     */
    val isNormal: Boolean
        get() = code == "NORMAL"
}

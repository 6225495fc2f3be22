package com.sky.apps.data.apiDataModel.more

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt
import unnamed.StringUtils

data class SimCardCreditRes(
    @SerializedName("balance") var balance: Double = 0.0
) {
    // Falls back to the raw value when the balance cannot be rounded (e.g. NaN).
    val simCredit: String
        get() = try {
            StringUtils.formatNumber(balance.roundToInt().toString())
        } catch (e: Exception) {
            balance.toString()
        }
}

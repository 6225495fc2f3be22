/*
 * Gson sends the mutable balances list under the JSON key accountBalances.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shairad

import com.google.gson.annotations.SerializedName

data class ConfirmNegativeScoreRequestBody(
    @SerializedName("accountBalances") var balances: ArrayList<String>
)

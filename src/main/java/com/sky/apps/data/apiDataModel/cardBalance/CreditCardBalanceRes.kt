/*
 * Gson response model for a card balance reply, which keeps the balance as a string.
 */
package com.sky.apps.data.apiDataModel.cardBalance

import com.google.gson.annotations.SerializedName

data class CreditCardBalanceRes (
    @SerializedName("balance")
    var balance:String = ""
)

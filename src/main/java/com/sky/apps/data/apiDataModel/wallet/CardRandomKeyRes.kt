/*
 * Gson fills aesSecurityKey from the JSON field named key; if that field is absent it stays empty.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CardRandomKeyRes(@SerializedName("key") var aesSecurityKey:String="")

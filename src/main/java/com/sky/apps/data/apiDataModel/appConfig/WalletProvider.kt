/*
 * Gson model holding the card sample list read from the cardSamples JSON key.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WalletProvider(
    @SerializedName("cardSamples")
    val cardSamples: ArrayList<WalletProviderDetails> = ArrayList(),
)

/*
 * Wraps the "cardSamples" JSON array, which Gson fills into a list of CardSample.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class WalletProviders(
    @SerializedName("cardSamples")
    val cardSamples: List<CardSample>
)

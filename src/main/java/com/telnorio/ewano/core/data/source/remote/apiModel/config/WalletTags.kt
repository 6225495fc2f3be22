/*
 * Maps the home and payment JSON arrays into non-null lists that have no default values.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WalletTags(
    @SerializedName("home")
    val home: List<Home>,
    @SerializedName("payment")
    val payment: List<Payment>
)

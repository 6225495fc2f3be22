/*
 * Carries a bank id, a status string and a setValues flag, each read from the JSON key of the same
 * name.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default value, so the class also gets a no-argument constructor.
 */
@Keep
data class DirectDebitProvidersResp(
    @SerializedName("bankId")
    var bankId: String = "",

    @SerializedName("setValues")
    var setValues: Boolean = true,

    @SerializedName("status")
    var status: String = "",
)

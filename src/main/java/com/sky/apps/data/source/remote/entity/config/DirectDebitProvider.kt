/*
 * Gson maps one provider entry here: its bank id, its status text and the setValues boolean.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class DirectDebitProvider(
    @SerializedName("bankId")
    val bankId: String,
    @SerializedName("setValues")
    val setValues: Boolean,
    @SerializedName("status")
    val status: String
)

/*
 * Maps one direct debit FAQ entry, binding the JSON keys A and Q.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class DirectDebitFaq(
    @SerializedName("A") val a: String,
    @SerializedName("Q") val q: String
)

/*
 * Gson model of an action. Every field is nullable and defaults to null, so missing JSON keys
 * leave them null.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * The property confirmButtonCaption is filled from the JSON key confirmationButtonCaption.
 */
data class Action(
        @SerializedName("action")
        var action: String? = null,
        @SerializedName("actionType")
        val actionType: String? = null,
        @SerializedName("confirmationButtonCaption")
        var confirmButtonCaption: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("scope")
        val scope: String? = null,
        @SerializedName("shippingUrl")
        val shippingUrl: String? = null)

/*
 * Holds one direct debit contract as Gson maps it from the backend, with every mapped field a
 * string that defaults to empty. The getters below recompute display values on each access from
 * those strings, through Persian date conversion, money formatting and app string resources.
 * showDetails is the only mutable field.
 */
package com.sky.apps.data.apiDataModel.connectToBankAccount

import android.util.Log
import com.telnorio.ewano.R
import com.google.gson.annotations.SerializedName
import com.sky.apps.application.App
import app.ui.dialog.PersianDateUtils
import unnamed.StringUtils

data class DirectDebitListRes(
    @SerializedName("id")
    val id: String = "",   // <-- EXACTLY the backend key!

    @SerializedName("bankCode")
    val bankId: String = "",

    @SerializedName("startDate")
    val startDate: String = "",

    @SerializedName("expiry")
    val expireDate: String = "",

    @SerializedName("expiryDuration")
    val contractPeriod: String = "",

    @SerializedName("status")
    val contractStatus: String = "",

    @SerializedName("maxAmount")
    val maxTransactionAmount: String = "",

    var showDetails: Boolean = false
) {
    // UI helpers
    val persianStartDate get() = PersianDateUtils.toPersianDate(startDate)
    val persianExpireDate get() = PersianDateUtils.toPersianDate(expireDate)
    // Compares the first 18 characters of the expiry and current date strings
    val isExpired get() =
        try {
            // This is a plain string comparison, so it orders correctly only when both strings
            // share one fixed-width date layout. A string shorter than 18 characters, including
            // the empty default, throws and counts as expired.
            expireDate.substring(0, 18) < PersianDateUtils.currentDate().substring(0, 18)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    val maxTransactionAmountAsMoney get() = StringUtils.formatAsMoney(maxTransactionAmount)
    /**
     * Requires exactly "ACTIVE" and ignores expiry, unlike the two titles below.
     */
    val isValidContract get() = contractStatus == "ACTIVE"
    val cancelButtonTitle get() = if (isExpired) App.i().getString(R.string.deleteContract) else App.i().getString(R.string.cancel)
    val contractStatusTitle get() = if (isExpired) App.i().getString(R.string.expired) else App.i().getString(R.string.active)
    // The period is given in days and shown in months
    val contractPeriodTitle get() =
        try {
            Log.d("StringExtensions", "asInt: ")
            val period = try {
                // Strips the Arabic comma before parsing, and any non-integer falls back to 0
                // days.
                contractPeriod.replace("\u060c", "").toInt()
            } catch (e: Exception) {
                Log.e("StringExtensions", "asInt: $e")
                0
            }
            (period / 30).toString() + " " + App.i().getString(R.string.month)
        } catch (e: Exception) {
            ""
        }
}

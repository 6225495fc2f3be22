/*
 * Models one SIM package that Gson reads from JSON, plus an unmapped isSelected flag, and turns
 * its numbers into display text. The price text comes from displayAmount, not amount. The period
 * label is looked up in the app config's duration filters.
 */
package com.sky.apps.data.apiDataModel.simPackage

import com.google.gson.annotations.SerializedName
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import unnamed.ListUtils
import unnamed.StringUtils

data class SimPackageRes(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("simType")
    var simCardType: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("amount")
    var amount: Long = 0,
    @SerializedName("displayAmount")
    var displayAmount: Long = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("durationType")
    var durationType: String = "",

    var isSelected: Boolean = false,
) {

    /**
     * StringUtils receives displayAmount as a decimal string, e.g. 50000 becomes "50000" before
     * formatting.
     */
    fun getAmountInMoneyFormat(): String {
        return StringUtils.formatMoney(displayAmount.toString())
    }

    // Title of the configured duration filter matching this package, else the plain day count.
    fun getTimePeriodTitle(): String {
        // Null when the config or its filter list is null; a filter matches only when both
        // durationType and duration are equal.
        val packageDurationFilter = AppConfig.config?.packageDurationFilters?.filter {
            it.durationType == durationType && it.duration == duration
        }

        // With no match and duration 30 this gives "30 روزه"; if several filters match, the first
        // one's title is used.
        return if (packageDurationFilter.isNullOrEmpty())
            "$duration روزه"
        else ListUtils.first(packageDurationFilter).title
    }
}

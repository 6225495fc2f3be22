/*
 * Supplies coupon banners straight from the static app configuration and keeps no state of its
 * own.
 */
package com.sky.apps.ui.rewards

import android.util.Log
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.CouponBanner
import javax.inject.Inject

class DiscountFragmentViewModel @Inject constructor() : ViewModel() {
    private val logTag = "DiscountFragmentViewMod"

    fun getCoupons(): List<CouponBanner> {
        Log.d(logTag, "getCoupons: ")
        // A null config makes the !! throw, which, like any other exception here, is printed and
        // turned into an empty list.
        return try {
            AppConfig.getAppConfig()!!.rewards.coupon.banners
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
    }
}

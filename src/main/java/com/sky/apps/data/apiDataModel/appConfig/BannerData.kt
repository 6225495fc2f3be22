/*
 * Gson model holding a single couponStr string read from JSON.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class BannerData(@SerializedName("couponStr")val couponStr: String)

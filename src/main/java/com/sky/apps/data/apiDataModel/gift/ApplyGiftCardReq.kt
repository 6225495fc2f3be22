/*
 * Request body that carries a gift card code, which Gson sends under the key code.
 */
package com.sky.apps.data.apiDataModel.gift

import com.google.gson.annotations.SerializedName

data class ApplyGiftCardReq(@SerializedName("code") var code: String)

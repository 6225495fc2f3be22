/*
 * Request body that starts an IPG payment for an amount with a callback URL.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class IpgSubmitReq(

	@SerializedName("amount")
	val amount: Long = 0,

	@SerializedName("callbackUrl")
	val callbackUrl: String,
)

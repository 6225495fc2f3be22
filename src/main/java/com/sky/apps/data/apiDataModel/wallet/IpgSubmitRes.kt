/*
 * Gson-mapped IPG response that renames the JSON keys id and url to paymentId and ipgUrl.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class IpgSubmitRes(

	@SerializedName("id")
	var paymentId: String = "",

	@SerializedName("url")
	var ipgUrl: String = ""
)

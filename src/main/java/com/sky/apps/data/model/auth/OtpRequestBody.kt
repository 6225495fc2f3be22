/*
 * Body of two strings, serialized by Gson as msisdn and appcode.
 */
package com.sky.apps.data.model.auth

import com.google.gson.annotations.SerializedName

data class OtpRequestBody(
	@SerializedName("msisdn")
	var mobileNumber: String = "",
	@SerializedName("appcode")
	var appSignature: String = ""
)

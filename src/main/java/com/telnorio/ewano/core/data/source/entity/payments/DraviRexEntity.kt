/*
 * Serializable bill details with delivery, date, location and description fields, all mutable.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class DraviRexEntity(
	var amount: String = "",
	var billId: String = "",
	var payId: String = "",
	var deliveryType: String = "",
	var date: String = "",
	var city: String = "",
	var location: String = "",
	var description: String = "",
	var isShowDescription: Boolean = false
) : Serializable{
	/**
	 * True only when both billId and payId are non-empty, so a default-constructed instance is not
	 * payable.
	 */
	fun isPayable(): Boolean{
		return !billId.isNullOrEmpty() && !payId.isNullOrEmpty()
	}
}

/*
 * Text-based gift amount and discount with a selection flag.
 */
package com.sky.apps.data.localDataModel

data class GiftAmount(
	val amount: String = "",
	val discount: String = "",
	var isSelected: Boolean = false
) {
	fun getAmountWithDollarString() = "${this.amount} دلاری"
	fun hasDiscount(): Boolean {
		// Compares text only, so "" and "0" mean no discount while "0.0" counts as one.
		return discount.isNotEmpty() && discount != "0"
	}
}

/*
 * Plain data holder for one receipt row: status, amount and time strings.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class ViolationReceiptItem(val status: String , val amount: String , val time:String) {
}

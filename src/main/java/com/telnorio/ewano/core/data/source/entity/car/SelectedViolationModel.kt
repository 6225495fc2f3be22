/*
 * Holds the total amount and count of selected violations, the payment status in view, and whether
 * every item is checked.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.telnorio.ewano.core.ViolationPaymentStatus

data class SelectedViolationModel(
    var amount: String = "0",
    var selectedCount: Int = 0,
    var type: ViolationPaymentStatus = ViolationPaymentStatus.COMPLETED,
    val areAllItemsChecked: Boolean = false
) {
    /** Whether any violation is selected (ViolationPaymentStatusLoader). */
    fun isNotEmpty() = selectedCount > 0
}

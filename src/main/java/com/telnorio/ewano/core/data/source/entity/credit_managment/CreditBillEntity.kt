/*
 * Describes one credit bill, both as a list item and as a parcelable. id() gives a delegate
 * adapter each item's identity, and content() returns the whole value for comparison.
 * getBillStatus() turns the raw status string into a BillStatus.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.telnorio.ewano.core.data.source.entity.credit.BillStatus
import com.telnorio.ewano.core.util.DelegateAdapterItem

@Parcelize
data class CreditBillEntity(
    val id: String = "",
    val amount: Long = 0,
    val fine: Long = 0,
    val from: String = "",
    val to: String = "",
    val paymentDueDate: String = "",
    val interest: Long = 0,
    val wage: Long = 0,
    val status: String?,
    val totalAmount: Long = 0,
    val details: CreditBillDetailsEntity? = CreditBillDetailsEntity()
) : DelegateAdapterItem, Parcelable {

    override fun id(): String = id


    override fun content(): CreditBillEntity = this

    /**
     * Matches the string against each constant's toString(); a null or unmatched value, including
     * one with different letter case, gives NONE.
     */
    fun getBillStatus(): BillStatus {
        return when (status) {
            BillStatus.COMPLETED.toString() -> {
                BillStatus.COMPLETED
            }
            BillStatus.ACTIVE.toString() -> {
                BillStatus.ACTIVE
            }
            BillStatus.DIVIDED.toString() -> {
                BillStatus.DIVIDED
            }
            BillStatus.EXPIRED.toString() -> {
                BillStatus.EXPIRED
            }
            else -> {
                BillStatus.NONE
            }
        }
    }
}

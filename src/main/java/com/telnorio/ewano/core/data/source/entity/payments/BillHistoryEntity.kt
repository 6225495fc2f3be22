/*
 * Describes one past bill as a parcelable adapter item. id() keys the item by billId, content()
 * returns the object itself, and equals and hashCode compare all six properties.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillHistoryEntity(
    val id: String,
    val billId: String,
    var alias: String = "",
    val billType: String,
    val transactionInfo: BillTransactionInfoEntity,
    val mno: String,
) : DelegateAdapterItem, Parcelable {
    /**
     * This key is billId, not the id field, so two entries for the same bill share a key even when
     * their id fields differ.
     */
    override fun id(): String = billId

    override fun content(): BillHistoryEntity = this
    /**
     * alias is the only var and it takes part in equality and hashing. Renaming an entry therefore
     * makes it unequal to a copy taken before the change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillHistoryEntity) return false

        if (id != other.id) return false
        if (billId != other.billId) return false
        if (alias != other.alias) return false
        if (billType != other.billType) return false
        if (transactionInfo != other.transactionInfo) return false
        if (mno != other.mno) return false

        return true
    }
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + billId.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + billType.hashCode()
        result = 31 * result + transactionInfo.hashCode()
        result = 31 * result + mno.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillHistoryEntity(id=$id, billId=$billId, alias=$alias, billType=$billType, transactionInfo=$transactionInfo, mno=$mno)"
    }
}

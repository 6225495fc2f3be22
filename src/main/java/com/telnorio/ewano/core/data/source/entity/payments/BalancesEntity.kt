/*
 * Carries one balance with its mutable selection and click state and its sub-balances, usable both
 * as a Parcelable and as an adapter item. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order. Each sub-balance is handed to SubBalanceEntity's own
 * writeToParcel and CREATOR. Any field that is added or reordered must change on both sides
 * together, or every later read shifts.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class BalancesEntity(
    val title: String,
    val type: String,
    var totalAmount: Long,
    var isSelected: Boolean = false,
    var counter: Int = 0,
    var isClickableAnyMore: Boolean = true,
    val subBalanceEntity: ArrayList<SubBalanceEntity>,
    var priority: Int
) : Parcelable, DelegateAdapterItem {

    companion object CREATOR : Parcelable.Creator<BalancesEntity> {
        override fun createFromParcel(parcel: Parcel): BalancesEntity {
            // Named arguments are evaluated in the order they are written, so these reads follow
            // the write order exactly. title and type use !! because they are always written
            // non-null.
            return BalancesEntity(
                title = parcel.readString()!!,
                type = parcel.readString()!!,
                totalAmount = parcel.readLong(),
                isSelected = parcel.readInt() != 0,
                counter = parcel.readInt(),
                isClickableAnyMore = parcel.readInt() != 0,
                subBalanceEntity = ArrayList<SubBalanceEntity>().apply {
                    // The count is read once, when the range is built. For example, a count of 3
                    // reads three sub-balances before priority.
                    for (i in 0 until parcel.readInt()) {
                        add(SubBalanceEntity.CREATOR.createFromParcel(parcel))
                    }
                },
                priority = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BalancesEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeLong(totalAmount)
        // Booleans travel as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(counter)
        parcel.writeInt(if (isClickableAnyMore) 1 else 0)
        parcel.writeInt(subBalanceEntity.size)
        subBalanceEntity.map {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(priority)
    }

    /**
     * Titles double as adapter ids, so two balances with the same title get the same id.
     */
    override fun id(): String = title

    override fun content(): BalancesEntity = this
}

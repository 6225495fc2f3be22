/*
 * Holds one sub-balance row that moves between Android components as a Parcelable and is shown
 * through a delegate adapter, where content() hands back the item itself and id() reports its
 * balanceTypeCategory. writeToParcel and the CREATOR handle fields in one fixed order, so adding,
 * removing or reordering a field means changing both together. equals and hashCode cover every
 * constructor field, including the mutable selection flags.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class SubBalanceEntity(
    var parentTitle: String?=null,
    val parentBalanceId: String?=null,
    val id: String?=null,
    val title: String?=null,
    val expiry: String?=null,
    val balanceType: String,
    val balanceTypeCategory:BalanceTypeCategory,
    var mainTitle: String?=null,
    val amount: Long?=null,
    val priority:Int,
    var isSelected:Boolean=false,
    var isClickableAnyMore:Boolean=false,
    var mainBalance:Boolean=false,
    var notSelectableAtAll:Boolean=false,
):Parcelable,DelegateAdapterItem{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order; the category goes as its enum name, so reading it back
     * needs a constant of that same name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(parentTitle)
        writeString(parentBalanceId)
        writeString(id)
        writeString(title)
        writeString(expiry)
        writeString(balanceType)
        writeString(balanceTypeCategory.name)
        writeString(mainTitle)
        // A presence int comes before amount: null writes only 0, while 500 writes 1 then 500, and
        // createFromParcel reads the long only after a nonzero flag.
        if (amount == null) writeInt(0) else {
            writeInt(1); writeLong(amount)
        }
        writeInt(priority)
        // Booleans go as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        writeInt(if (isSelected) 1 else 0)
        writeInt(if (isClickableAnyMore) 1 else 0)
        writeInt(if (mainBalance) 1 else 0)
        writeInt(if (notSelectableAtAll) 1 else 0)
    }

    /**
     * Compares each constructor field in turn; since isSelected and the other var flags are
     * included, toggling one on either object changes the result.
     */
    override fun equals(other: Any?): Boolean {
        if(this===other)
            return true

        if(other !is SubBalanceEntity)
            return false

        if(parentTitle!=other.parentTitle)
            return false

        if(parentBalanceId!=other.parentBalanceId)
            return false

        if(id!=other.id)
            return false

        if(title!=other.title)
            return false

        if(expiry!=other.expiry)
            return false

        if(balanceType!=other.balanceType)
            return false

        if(balanceTypeCategory!=other.balanceTypeCategory)
            return false

        if(mainTitle!=other.mainTitle)
            return false

        if(amount!=other.amount)
            return false

        if(priority!=other.priority)
            return false

        if(isSelected!=other.isSelected)
            return false

        if(isClickableAnyMore!=other.isClickableAnyMore)
            return false

        if(mainBalance!=other.mainBalance)
            return false

        if(notSelectableAtAll!=other.notSelectableAtAll)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so a missing title or amount hashes without
        // throwing.
        var result = parentTitle.hashCode()
        result = 31 * result + parentBalanceId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + balanceType.hashCode()
        result = 31 * result + balanceTypeCategory.hashCode()
        result = 31 * result + mainTitle.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + priority
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isClickableAnyMore.hashCode()
        result = 31 * result + mainBalance.hashCode()
        result = 31 * result + notSelectableAtAll.hashCode()
        return result
    }

    override fun content(): SubBalanceEntity {
        return this
    }

    /**
     * Items that share a balanceTypeCategory report the same id.
     */
    override fun id(): BalanceTypeCategory {
        return balanceTypeCategory
    }

    companion object CREATOR : Parcelable.Creator<SubBalanceEntity> {
        override fun createFromParcel(parcel: Parcel): SubBalanceEntity = with(parcel) {
            // Arguments are read by position in the order writeToParcel wrote them; balanceType
            // and the category name are forced non-null with !!, and valueOf throws
            // IllegalArgumentException for a name that matches no constant.
            SubBalanceEntity(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()!!,
                BalanceTypeCategory.valueOf(readString()!!),
                readString(),
                if (readInt() == 0) null else readLong(),
                readInt(),
                readInt()!=0,
                readInt()!=0,
                readInt()!=0,
                readInt()!=0,

            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SubBalanceEntity?> = arrayOfNulls(size)
    }
}

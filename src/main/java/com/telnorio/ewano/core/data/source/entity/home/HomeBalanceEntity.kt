/*
 * A balance item for a list adapter that can be passed through a Parcel. Its adapter id is its
 * type, and its content for change checks holds only status and amount, while equals and hashCode
 * compare every constructor field. Title and color are found by matching type against configured
 * Home tags. writeToParcel and CREATOR must keep the same field order and null flags.
 */
package com.telnorio.ewano.core.data.source.entity.home

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.data.source.entity.config.Home
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class HomeBalanceEntity(
    var dynamicBalanceTag: String = "",
    var type: String,
    var status: HomeBalanceStatus,
    var creditStatus: CreditStatus? = null,
    var prileRaInfo: PrileRaInfo? = null,
    var amount: String = "",
    var isInactive: Boolean? = false
) : DelegateAdapterItem, Parcelable {

    private val TAG = HomeBalanceEntity::class.simpleName

    /**
     * Entries that share a type report the same id, whatever their other fields hold.
     */
    override fun id(): String = type

    override fun payload(oldItem: Any): DelegateAdapterItem.Payloadable {
        return super.payload(oldItem)
    }

    /**
     * Only status and amount feed this content, so a change to creditStatus, prileRaInfo,
     * dynamicBalanceTag or isInactive leaves the content equal even though the entity itself is no
     * longer equal.
     */
    override fun content(): HomeBalanceContent = HomeBalanceContent(status, amount)

    inner class HomeBalanceContent(private val status: HomeBalanceStatus, private val amount: String) {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is HomeBalanceContent -> status == other.status && amount == other.amount
                else -> false
            }
        }

        override fun hashCode(): Int {
            // Summing the two hashes agrees with equals, because equals compares the same two
            // fields.
            return amount.hashCode() + status.hashCode()
        }
    }

    enum class CreditStatus {
        ACTIVE, INACTIVE, AVAILABLE, PENDING, AWATING_CARD, SUSPENDED, DISABLED, UNKNOWN, AWAITING_CARD, DUNNING,

        // The home balance card's badge states (BalanceAdapter)
        LIMIT, KNOWN, PENDINGDEFERRED, DEFERRED, NOCREDIT, TEMPORARY, NULL
    }

    enum class HomeBalanceStatus {
        Loading, Received, Error
    }

    /**
     * Only type is uppercased, so the key must already be uppercase: type "data" matches key
     * "DATA" but not "Data". The first match wins, and "" comes back when nothing matches.
     */
    fun getTitle(dynamicBalanceTag: String, type: String, homeTags: List<Home>): String {
        homeTags.forEach { homeTag ->
            if (type.uppercase() == homeTag.key) {
                return homeTag.title
            }

        }
        return ""
    }

    /**
     * Unlike getTitle, this match ignores case on both sides, so "Data" finds key "data". It
     * returns "" when no tag matches or the matching tag's color is null.
     */
    fun getColor(type: String, homeTags: List<Home> ,dynamicBalanceTag: String): String {
        val tagWithTitleGroup = homeTags.find { it.key.equals(type, ignoreCase = true) }
        if (tagWithTitleGroup?.color != null) {
            return tagWithTitleGroup.color
        }

        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeBalanceEntity) return false

        if (dynamicBalanceTag != other.dynamicBalanceTag) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (creditStatus != other.creditStatus) return false
        if (prileRaInfo != other.prileRaInfo) return false
        if (amount != other.amount) return false
        if (isInactive != other.isInactive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dynamicBalanceTag.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (creditStatus?.hashCode() ?: 0)
        result = 31 * result + (prileRaInfo?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (isInactive?.hashCode() ?: 0)
        return result
    }
    /**
     * Each nullable field gets a 0 or 1 marker before it, so the reader knows whether a value
     * follows. Enums are written as their names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dynamicBalanceTag)
        parcel.writeString(type)
        parcel.writeString(status.name) // Serialize enum name
        if (creditStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(creditStatus?.name) // Serialize enum name
        }
        if (prileRaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prileRaInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(amount)
        if (isInactive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The encoding is null to 0, false to 1 then 0, and true to 1 then 1.
            parcel.writeInt(if (isInactive == true) 1 else 0)
        }
    }


    companion object CREATOR : Parcelable.Creator<HomeBalanceEntity> {
        override fun createFromParcel(parcel: Parcel): HomeBalanceEntity {
            // Kotlin evaluates arguments left to right, so reads happen in write order. A null
            // string fails the cast, and an enum name that is not known makes valueOf throw.
            return HomeBalanceEntity(
                parcel.readString() as String,
                parcel.readString() as String,
                HomeBalanceStatus.valueOf(parcel.readString() as String),
                if (parcel.readInt() == 0) null else CreditStatus.valueOf(parcel.readString() as String),
                if (parcel.readInt() == 0) null else PrileRaInfo.CREATOR.createFromParcel(parcel),
                parcel.readString() as String,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeBalanceEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}

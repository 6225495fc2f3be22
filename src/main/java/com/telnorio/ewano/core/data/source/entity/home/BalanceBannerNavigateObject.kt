/*
 * Carries the data for a balance banner, which is its location array, colour, texts, balance
 * values and optional linked entities, so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * including the presence flag before each nullable entity, so a new field has to go in at the same
 * position in both. equals and hashCode are overridden together so that location is compared by
 * content.
 */
package com.telnorio.ewano.core.data.source.entity.home

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity

data class BalanceBannerNavigateObject(
    val location: IntArray,
    val backgroundColor: String,
    val isVeeCardVisible: Boolean,
    val title: String,
    val balanceType: String,
    val balanceAmount: String,
    var prileRaInfo: PrileRaInfo?,
    val creditEntity: CreditEntity?,
    val walletBalanceEntity: WalletBalanceEntity?,
    val dynamicTag: String = "",
    var deepLinkDestination: String? = null,
    var webViewDeepLink: String? = null
) : Parcelable {
    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order is the parcel format: createFromParcel reads the same sequence, so reordering
        // either side shifts and corrupts every later field.
        out.writeIntArray(location)
        out.writeString(backgroundColor)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        out.writeInt(if (isVeeCardVisible) 1 else 0)
        out.writeString(title)
        out.writeString(balanceType)
        out.writeString(balanceAmount)
        // Each nullable parcelable is preceded by a 0/1 presence flag
        if (prileRaInfo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is needed because prileRaInfo is a var, so the null check above does not
            // smart-cast it.
            prileRaInfo!!.writeToParcel(out, flags)
        }
        if (creditEntity == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            creditEntity.writeToParcel(out, flags)
        }
        if (walletBalanceEntity == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            walletBalanceEntity.writeToParcel(out, flags)
        }
        // dynamicTag is non-null here and is read back with !!, while the two deep-link strings
        // may be null and are read back as nullable.
        out.writeString(dynamicTag)
        out.writeString(deepLinkDestination)
        out.writeString(webViewDeepLink)
    }

    /**
     * Written by hand because the generated data-class equals would compare the IntArray by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceBannerNavigateObject) return false
        // Arrays are compared by content, matching hashCode.
        if (!location.contentEquals(other.location)) return false
        if (backgroundColor != other.backgroundColor) return false
        if (isVeeCardVisible != other.isVeeCardVisible) return false
        if (title != other.title) return false
        if (balanceType != other.balanceType) return false
        if (balanceAmount != other.balanceAmount) return false
        if (prileRaInfo != other.prileRaInfo) return false
        if (creditEntity != other.creditEntity) return false
        if (walletBalanceEntity != other.walletBalanceEntity) return false
        if (dynamicTag != other.dynamicTag) return false
        if (deepLinkDestination != other.deepLinkDestination) return false
        return webViewDeepLink == other.webViewDeepLink
    }

    override fun hashCode(): Int {
        // Starts from the array's content hash and folds in each field with the multiplier 31,
        // with null fields adding 0, so objects that are equal under equals give the same value.
        var result = location.contentHashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + isVeeCardVisible.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + balanceType.hashCode()
        result = 31 * result + balanceAmount.hashCode()
        result = 31 * result + (prileRaInfo?.hashCode() ?: 0)
        result = 31 * result + (creditEntity?.hashCode() ?: 0)
        result = 31 * result + (walletBalanceEntity?.hashCode() ?: 0)
        result = 31 * result + dynamicTag.hashCode()
        result = 31 * result + (deepLinkDestination?.hashCode() ?: 0)
        result = 31 * result + (webViewDeepLink?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<BalanceBannerNavigateObject> {
        override fun createFromParcel(parcel: Parcel): BalanceBannerNavigateObject {
            // Reads the values back in write order. Each !! on a non-null string holds because
            // writeToParcel only writes non-null values for those fields, and each nullable entity
            // is decoded only when the flag int before it is non-zero.
            return BalanceBannerNavigateObject(
                parcel.createIntArray()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                prileRaInfo = if (parcel.readInt() == 0) null else PrileRaInfo.createFromParcel(
                    parcel
                ), if (parcel.readInt() == 0) null else CreditEntity.CREATOR.createFromParcel(
                    parcel,
                ),
                if (parcel.readInt() == 0) null else WalletBalanceEntity.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!, parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BalanceBannerNavigateObject?> {
            return arrayOfNulls(size)
        }
    }
}

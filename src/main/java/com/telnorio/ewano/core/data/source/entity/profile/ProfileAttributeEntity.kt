/*
 * Carries a user's profile attributes between Android components by writing them to a Parcel by
 * hand and reading them back. writeToParcel emits the fields in one fixed order, and the Parcel
 * constructor reads them back in exactly that order. Most lists go out as a count followed by each
 * element's own record. The nullable lists and creditInfo get an extra 0/1 marker first. Adding,
 * removing or reordering a field must change both sides the same way, or every later read picks up
 * the wrong bytes.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so a bare construction gives empty strings and empty lists;
 * creditInfo is the only property that starts as null.
 */
data class ProfileAttributeEntity(
    var birthDate: String = "",
    var msisdn: String = "",
    var nationalCode: String = "",
    var referralUser: String = "",
    var referrals: ArrayList<ReferralsEntity> = ArrayList(),
    var address: String = "",
    var addresses: ArrayList<AddressEntity> = ArrayList(),
    var postalCode: String? = "",
    var destinationCardsList: List<DestinationCardEntity>? = ArrayList(),
    var directDebitEntity: List<DirectDebitEntity>? = emptyList(),
    var lockedFields: ArrayList<String>? = ArrayList(),
    var fathername: String = "",
    var ssn: String = "",
    var clubs: List<ProfileClubDetailsEntity> = ArrayList(),
    var history: ArrayList<TopUpHistoryEntity>? = ArrayList(),
    var packageHistory: List<PackageHistoryEntity> = ArrayList(),
    var creditInfo: ProfileCreditInfoEntity? = null,
    var charityFavoriteEntity: ArrayList<CharityFavoriteEntity> = ArrayList(),
    var walletTransferEntity: ArrayList<WalletTransferHistoryEntity> = ArrayList(),
    var plates: List<PlateBodyForAttr> = ArrayList(),
    var directDebits: List<DirectDebitAttrEntity> = emptyList(),
    val shopHistoryEntity: List<ShopsHistoryEntity> = emptyList()
) : Parcelable {
    /**
     * Each argument consumes its slice of the Parcel in the same order writeToParcel wrote it. The
     * four leading strings use !! because they are written from non-null properties and so are
     * never read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ReferralsEntity>(size).apply {
                // The count read just before sets how many records follow. With a count of 3,
                // three ReferralsEntity records are read; with 0, the list stays empty and nothing
                // more is consumed.
                repeat(times = size) {
                    // Elements carry no per-item null marker, because writeToParcel writes each
                    // element's record directly after the count.
                    add(parcelableCreator<ReferralsEntity>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<AddressEntity>(size).apply {
                repeat(times = size) {
                    add(parcelableCreator<AddressEntity>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt().let { size ->
                ArrayList<DestinationCardEntity>(size).apply {
                    repeat(times = size) {
                        add(parcelableCreator<DestinationCardEntity>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt().let { size ->
                ArrayList<DirectDebitEntity>(size).apply {
                    repeat(times = size) {
                        add(parcelableCreator<DirectDebitEntity>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ProfileClubDetailsEntity>(size).apply {
                repeat(times = size) {
                    // This element type is read through its CREATOR field directly, rather than
                    // through parcelableCreator.
                    add(ProfileClubDetailsEntity.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt().let { size ->
                ArrayList<TopUpHistoryEntity>(size).apply {
                    repeat(times = size) {
                        add(parcelableCreator<TopUpHistoryEntity>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<PackageHistoryEntity>(size).apply {
                repeat(times = size) {
                    add(parcelableCreator<PackageHistoryEntity>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            parcelableCreator<ProfileCreditInfoEntity>().createFromParcel(parcel)
        },
        parcel.readInt().let { size ->
            ArrayList<CharityFavoriteEntity>(size).apply {
                repeat(times = size) {
                    add(parcelableCreator<CharityFavoriteEntity>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<WalletTransferHistoryEntity>(size).apply {
                repeat(times = size) {
                    add(parcelableCreator<WalletTransferHistoryEntity>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<PlateBodyForAttr>(size).apply {
                repeat(times = size) {
                    add(PlateBodyForAttr.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<DirectDebitAttrEntity>(size).apply {
                repeat(times = size) {
                    add(parcelableCreator<DirectDebitAttrEntity>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<ShopsHistoryEntity>(size).apply {
                repeat(times = size) {
                    add(parcelableCreator<ShopsHistoryEntity>().createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * The write order here must match the constructor's read order one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(msisdn)
        parcel.writeString(nationalCode)
        parcel.writeString(referralUser)
        parcel.writeInt(referrals.size)
        referrals.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(address)
        parcel.writeInt(addresses.size)
        addresses.forEach { it.writeToParcel(parcel, flags) }
        // postalCode may be null; writeString records that, and readString on the other side
        // returns null again.
        parcel.writeString(postalCode)
        // A null list writes only the 0 marker. A non-null list writes 1, then its size, then each
        // element. The !! is needed because a mutable property cannot be smart-cast after the null
        // check.
        if (destinationCardsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(destinationCardsList!!.size)
            destinationCardsList!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (directDebitEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(directDebitEntity!!.size)
            directDebitEntity!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeStringList accepts a null list, and createStringArrayList in the constructor
        // returns null for it, so no separate marker is written.
        parcel.writeStringList(lockedFields)
        parcel.writeString(fathername)
        parcel.writeString(ssn)
        parcel.writeInt(clubs.size)
        clubs.forEach { it.writeToParcel(parcel, flags) }
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(history!!.size)
            history!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(packageHistory.size)
        packageHistory.forEach { it.writeToParcel(parcel, flags) }
        // A 1 marker followed by creditInfo's own record; the constructor reads that record only
        // when the marker is nonzero.
        if (creditInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(charityFavoriteEntity.size)
        charityFavoriteEntity.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(walletTransferEntity.size)
        walletTransferEntity.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(plates.size)
        plates.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(directDebits.size)
        directDebits.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(shopHistoryEntity.size)
        shopHistoryEntity.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0 to report no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Connects the framework's unparceling call to the Parcel constructor above.
     */
    class Creator : Parcelable.Creator<ProfileAttributeEntity> {
        override fun createFromParcel(parcel: Parcel): ProfileAttributeEntity {
            return ProfileAttributeEntity(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels an array of these
         * entities.
         */
        override fun newArray(size: Int): Array<ProfileAttributeEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileAttributeEntity> = Creator()
    }
}

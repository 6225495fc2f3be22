/*
 * Flattens a wallet transaction's details into an Android Parcel and rebuilds them from one.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order. Nullable lists, the Int and the gift card are preceded by a 0/1 presence
 * marker, and lists carry an element count before their items. If a field is added or moved on
 * only one side, every later read shifts and decodes the wrong bytes.
 */
package com.telnorio.ewano.core.data.source.entity.account

import A.ToStringHelper
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * orderTransactionEntity has no default, so every construction, including unparcelling, must
 * supply one.
 */
data class WalletTransactionDetailsEntity(
    var balanceTransactionEntity: List<BalanceTransactionEntity>? = ArrayList(),
    var balanceType: String? = null,
    var classX: String? = null,
    var createdts: String? = null,
    var creator: String? = null,
    var orderId: String? = null,
    var orderSystem: String? = null,
    var orderTransactionEntity: OrderTransactionEntity,
    var orderType: String? = null,
    var requestId: String? = null,
    var status: String? = null,
    var banner: List<BalanceTransactionBannerEntity> = ArrayList(),
    var title: String? = null,
    var type: String? = null,
    var shareContent: String? = null,
    var updatedts: String? = null,
    var updater: String? = null,
    var value: Int? = null,
    var giftCardDetails: GiftCardDetailsEntity? = null,
    var invoiceDataEntity: List<InvoiceDataEntity?>? = ArrayList(),
    val clientTitle: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletTransactionDetailsEntity> = Creator()
    }

    class Creator : Parcelable.Creator<WalletTransactionDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionDetailsEntity {
            return WalletTransactionDetailsEntity(
                balanceTransactionEntity = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<BalanceTransactionEntity>(size)
                    for (index in 0 until size) {
                        list.add(BalanceTransactionEntity.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                balanceType = parcel.readString(),
                classX = parcel.readString(),
                createdts = parcel.readString(),
                creator = parcel.readString(),
                orderId = parcel.readString(),
                orderSystem = parcel.readString(),
                orderTransactionEntity = OrderTransactionEntity.CREATOR.createFromParcel(parcel),
                orderType = parcel.readString(),
                requestId = parcel.readString(),
                status = parcel.readString(),
                banner = run {
                    val size = parcel.readInt()
                    val list = ArrayList<BalanceTransactionBannerEntity>(size)
                    for (index in 0 until size) {
                        list.add(parcelableCreator<BalanceTransactionBannerEntity>().createFromParcel(parcel))
                    }
                    list
                },
                title = parcel.readString(),
                type = parcel.readString(),
                shareContent = parcel.readString(),
                updatedts = parcel.readString(),
                updater = parcel.readString(),
                value = if (parcel.readInt() == 0) null else parcel.readInt(),
                giftCardDetails = if (parcel.readInt() == 0) null else GiftCardDetailsEntity.CREATOR.createFromParcel(
                    parcel
                ),
                invoiceDataEntity = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<InvoiceDataEntity?>(size)
                    for (index in 0 until size) {
                        // Each entry goes through Java serialization and is cast back, so null
                        // entries survive the round trip.
                        list.add(parcel.readSerializable() as InvoiceDataEntity?)
                    }
                    list
                },
                clientTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WalletTransactionDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero sets no CONTENTS_FILE_DESCRIPTOR bit.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every write below mirrors a read in createFromParcel, in the same position.
        if (balanceTransactionEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balanceTransactionEntity!!.size)
            // The loop variable shadows the property. Each element writes itself inline and is
            // read back by BalanceTransactionEntity.CREATOR.
            for (balanceTransactionEntity in balanceTransactionEntity!!) {
                balanceTransactionEntity.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(balanceType)
        parcel.writeString(classX)
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(orderId)
        parcel.writeString(orderSystem)
        // No presence marker is written because the field is non-null and is read unconditionally.
        orderTransactionEntity.writeToParcel(parcel, flags)
        parcel.writeString(orderType)
        parcel.writeString(requestId)
        parcel.writeString(status)
        // The reader expects an int count followed by each banner, so this write must produce that
        // layout. The returned iterator yields the banners to write.
        val writeSizeAndIterate =
            ToStringHelper.writeSizeAndIterate(
                banner,
                parcel
            )
        while (writeSizeAndIterate.hasNext()) {
            val balanceTransactionBannerEntity = writeSizeAndIterate.next() as BalanceTransactionBannerEntity
            balanceTransactionBannerEntity.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(shareContent)
        parcel.writeString(updatedts)
        parcel.writeString(updater)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            ToStringHelper.writeIntValue(parcel, 1, value)
        }
        if (giftCardDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftCardDetails!!.writeToParcel(parcel, flags)
        }
        if (invoiceDataEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invoiceDataEntity!!.size)
            for (invoiceData in invoiceDataEntity!!) {
                // writeSerializable is used for each entry, matching readSerializable on the
                // reading side.
                parcel.writeSerializable(invoiceData)
            }
        }
        parcel.writeString(clientTitle)
    }
}

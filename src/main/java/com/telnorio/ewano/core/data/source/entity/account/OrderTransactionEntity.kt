/*
 * Holds one order transaction record, with every field nullable and null by default, and flattens
 * it into an Android Parcel. writeToParcel writes the fields in declaration order, and the nested
 * Creator reads them back in that same order. Nullable Int and nested Parcelable fields are
 * preceded by a 0/1 presence marker, strings rely on the Parcel's own null handling, and the gift
 * item goes through Java serialization.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OrderTransactionEntity(
    val amount: Int? = null,
    val clientId: String? = null,
    val createdts: String? = null,
    val mno: String? = null,
    val msisdn: String? = null,
    val provider: String? = null,
    val rechargeType: String? = null,
    val referenceId: String? = null,
    val status: String? = null,
    val transactionType: String? = null,
    val updatedts: String? = null,
    val userId: String? = null,
    val billType: String? = null,
    val billId: String? = null,
    val billPaymentId: String? = null,
    val id: String? = null,
    val description: String? = null,
    val alias: String? = null,
    val packageInfoEntity: PackageInfoEntity? = null,
    val transactionInfoEntity: TransactionInfoEntity? = null,
    val info: OrderTransactionInfoEntity? = null,
    val giftTransactionItemEntity: GiftTransactionItemEntity? = null
): Parcelable {

    /**
     * Field order here is the wire format: each value must sit where createFromParcel reads it, or
     * every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An Int cannot carry null, so a marker goes first: an amount of 250 writes 1 then 250,
        // while a null amount writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(clientId)
        parcel.writeString(createdts)
        parcel.writeString(mno)
        parcel.writeString(msisdn)
        parcel.writeString(provider)
        parcel.writeString(rechargeType)
        parcel.writeString(referenceId)
        parcel.writeString(status)
        parcel.writeString(transactionType)
        parcel.writeString(updatedts)
        parcel.writeString(userId)
        parcel.writeString(billType)
        parcel.writeString(billId)
        parcel.writeString(billPaymentId)
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(alias)
        // Nested objects write their own fields inline after the 1 marker; on read, the marker
        // decides whether their creator is called at all.
        if (packageInfoEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageInfoEntity.writeToParcel(parcel, flags)
        }
        if (transactionInfoEntity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transactionInfoEntity.writeToParcel(parcel, flags)
        }
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        // No marker here: writeSerializable encodes null itself, and the read side casts the
        // result back to the nullable type.
        parcel.writeSerializable(giftTransactionItemEntity)
    }

    /**
     * Returning 0 means no special contents, such as file descriptors, are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderTransactionEntity> {
        override fun createFromParcel(parcel: Parcel): OrderTransactionEntity {
            // Arguments are positional and follow the write order exactly; each readInt() == 0
            // check consumes a presence marker before the value it guards.
            return OrderTransactionEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PackageInfoEntity>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<TransactionInfoEntity>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderTransactionInfoEntity.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as GiftTransactionItemEntity?
            )
        }

        override fun newArray(size: Int): Array<OrderTransactionEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTransactionEntity> = Creator()
    }
}

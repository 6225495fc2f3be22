/*
 * Holds one invoice as a data class of optional strings, with only type required, and lets it
 * cross Android component boundaries as a Parcelable and appear as a list item through
 * DelegateAdapterItem. writeToParcel writes all 22 fields in declaration order, and Creator reads
 * them back by position into the primary constructor. Both lists must therefore keep the same
 * order and length whenever a field is added, removed or moved, because a mismatch silently shifts
 * values into the wrong fields.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class InvoiceEntity(
    val balanceType: String? = null,
    val date: String? = null,
    val time: String? = null,
    val status: String? = null,
    val title: String? = null,
    val type:String,
    val sourceCard: String?,
    val destinationCard: String?,
    val price: String? = null,
    val priceInPersian: String? = null,
    val priceWithValueAdded: String? = null,
    val valueAddedInPersian: String? = null,
    val wage: String? = null,
    val wageInPersian: String? = null,
    val cardOwnerName: String? = null,
    val phoneNumber: String? = null,
    val telephoneNumber: String? = null,
    val billId: String? = null,
    val paymentId: String? = null,
    val carPlate:String?=null,
    val instituteName:String?=null,
    val trackingCode:String?=null

) : Parcelable, DelegateAdapterItem {

    /** Invoice of a payment known by its amount, kind and payment id (the car price IPG step builds it so). */
    constructor(price: Any?, type: InvoiceNameType, paymentId: String) : this(type = type.toString(), sourceCard = null, destinationCard = null, price = price?.toString(), paymentId = paymentId)

    /**
     * Only type forms the id, so two invoices of the same kind, say two PAYMENT receipts, return
     * the same id.
     */
    override fun id(): String = type

    override fun content(): InvoiceEntity = this

    class Creator : Parcelable.Creator<InvoiceEntity> {
        override fun createFromParcel(parcel: Parcel): InvoiceEntity {
            // Arguments are positional: the sixth read is type and is forced non-null, so a parcel
            // whose sixth string is null throws NullPointerException instead of building an
            // entity.
            return InvoiceEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InvoiceEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceEntity> = Creator()
    }

    /**
     * Zero, because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here defines the layout that Creator reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balanceType)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(status)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(sourceCard)
        parcel.writeString(destinationCard)
        parcel.writeString(price)
        parcel.writeString(priceInPersian)
        parcel.writeString(priceWithValueAdded)
        parcel.writeString(valueAddedInPersian)
        parcel.writeString(wage)
        parcel.writeString(wageInPersian)
        parcel.writeString(cardOwnerName)
        parcel.writeString(phoneNumber)
        parcel.writeString(telephoneNumber)
        parcel.writeString(billId)
        parcel.writeString(paymentId)
        parcel.writeString(carPlate)
        parcel.writeString(instituteName)
        parcel.writeString(trackingCode)
    }
}

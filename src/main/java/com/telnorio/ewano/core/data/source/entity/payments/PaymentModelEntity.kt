/*
 * Describes one payment by its PaymentType, amount, titles, an arbitrary attached object and an
 * optional list of PaymentInfoEntity rows, and parcels it by hand. The write and read order must
 * match exactly. The list is nested inline: each entry is written by
 * PaymentInfoEntity.writeToParcel and read back through its CREATOR, so both classes' layouts
 * share one continuous stream.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcel
import android.os.Parcelable

data class PaymentModelEntity(
    val paymentType: PaymentType,
    val amount: Long,
    val shortTitle: String? = null,
    val title: String = "",
    val objectModel: Any? = null,
    val description: String? = null,
    val extraPaymentInfoObj: ArrayList<PaymentInfoEntity>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, and valueOf on read throws IllegalArgumentException if
        // no constant has that exact name.
        dest.writeString(paymentType.name)
        dest.writeLong(amount)
        dest.writeString(shortTitle)
        dest.writeString(title)
        // Parcel.writeValue supports only the types that Parcel knows how to marshal. An
        // objectModel of any other type makes it throw.
        dest.writeValue(objectModel)
        dest.writeString(description)
        // A null list writes only 0. Two entries write 1, 2 and then two entry records. An empty
        // list writes 1, 0 and reads back as an empty list, not as null.
        if (extraPaymentInfoObj == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extraPaymentInfoObj.size)
            extraPaymentInfoObj.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentModelEntity> {


            override fun createFromParcel(source: Parcel): PaymentModelEntity {
                val paymentType = PaymentType.valueOf(source.readString()!!)
                val amount = source.readLong()
                val shortTitle = source.readString()
                val title = source.readString()!!
                // The class loader is needed to resolve Parcelable or Serializable objects stored
                // by writeValue.
                val objectModel = source.readValue(PaymentModelEntity::class.java.classLoader)
                val description = source.readString()
                val existExtraInfo = source.readInt() != 0
                var arrayListInfoObj: ArrayList<PaymentInfoEntity>? = null
                if (existExtraInfo) {
                    val size = source.readInt()
                    arrayListInfoObj = arrayListOf()
                    repeat(size) {
                        // Each call consumes exactly the fields that one
                        // PaymentInfoEntity.writeToParcel wrote, leaving the stream positioned at
                        // the next entry.
                        arrayListInfoObj.add(PaymentInfoEntity.CREATOR.createFromParcel(source))
                    }
                }
                return PaymentModelEntity(
                    paymentType = paymentType,
                    amount = amount,
                    shortTitle = shortTitle,
                    title = title,
                    objectModel = objectModel,
                    description = description,
                    extraPaymentInfoObj = arrayListInfoObj
                )
            }


            override fun newArray(size: Int): Array<PaymentModelEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}

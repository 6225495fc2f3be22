/*
 * A car violation bill record, with its amount, identifiers, plate, timestamps and server status,
 * plus four mutable properties that have defaults. It implements Parcelable by hand so it can
 * travel through Android Parcels. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back positionally into the primary constructor. The write
 * order and the read order must stay identical, because a Parcel carries no field names.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.enums.ViolationPaymentResultStatus

/**
 * The four trailing var properties can change after construction and are still parceled, so a
 * restored copy keeps their current values rather than the defaults.
 */
data class ViolationAllDetailsEntity(
    val amount: Long,
    val billId: String,
    val billPaymentId: String,
    val billType: String,
    val clientId: String,
    val createdts: String,
    val detail: Boolean,
    val hasImage: Boolean,
    val id: String,
    val msisdn: String,
    val nationalCode: String,
    val orderType: String,
    val paymentType: String,
    val plateNumber: String,
    val serialCode: String,
    val status: ViolationPaymentStatus,
    val trackId: String,
    val updatedts: String,
    val updater: String,
    val urefId: String,
    val userId: String,
    val violationCode: String,
    val violationDeliveryType: String,
    val violationOccurDate: String,
    val violationOccurTime: String,
    val violationType: String,
    val violationAddress: String,
    var inPaymentProgress: Boolean = false,
    var paymentStatus: ViolationPaymentResultStatus = ViolationPaymentResultStatus.IDLE,
    var isChecked: Boolean = false,
    var isShow: Boolean = false
) : Parcelable {

    /**
     * When adding, removing or reordering a property, change this method and createFromParcel
     * together, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        parcel.writeString(billId)
        parcel.writeString(billPaymentId)
        parcel.writeString(billType)
        parcel.writeString(clientId)
        parcel.writeString(createdts)
        // Booleans go out as the ints 1 or 0, and createFromParcel turns them back with != 0.
        parcel.writeInt(if (detail) 1 else 0)
        parcel.writeInt(if (hasImage) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(msisdn)
        parcel.writeString(nationalCode)
        parcel.writeString(orderType)
        parcel.writeString(paymentType)
        parcel.writeString(plateNumber)
        parcel.writeString(serialCode)
        // Enums are stored by their constant name. On the read side, valueOf throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(status.name)
        parcel.writeString(trackId)
        parcel.writeString(updatedts)
        parcel.writeString(updater)
        parcel.writeString(urefId)
        parcel.writeString(userId)
        parcel.writeString(violationCode)
        parcel.writeString(violationDeliveryType)
        parcel.writeString(violationOccurDate)
        parcel.writeString(violationOccurTime)
        parcel.writeString(violationType)
        parcel.writeString(violationAddress)
        // The mutable properties are written last, matching their place at the end of the
        // constructor.
        parcel.writeInt(if (inPaymentProgress) 1 else 0)
        parcel.writeString(paymentStatus.name)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, so the companion object
     * must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ViolationAllDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): ViolationAllDetailsEntity {
            // Arguments are positional and follow writeToParcel's order. Each readString()!!
            // throws a NullPointerException if the parcel yields null there.
            return ViolationAllDetailsEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ViolationPaymentStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                ViolationPaymentResultStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ViolationAllDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}

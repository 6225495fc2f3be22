/*
 * Holds one service category with its service codes, serves as an adapter item, and travels
 * between Android components through a Parcel. writeToParcel and CREATOR use the same field order:
 * category, categoryCode, a presence flag followed by the size and the codes, then isHighlighted.
 * Changing one side without the other breaks reading.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ServicesPageEntity(
    val category: String?,
    val categoryCode: String?,
    val serviceCodes: List<ServiceCodeEntity>?,
    var isHighlighted: Boolean = false
) : Parcelable, DelegateAdapterItem {

    override fun content(): ServicesPageEntity = this
    /**
     * Falls back to an empty string when categoryCode is null, so all such pages share one id.
     */
    override fun id(): String = categoryCode.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(category)
        writeString(categoryCode)
        // A leading 0 marks a null list and 1 a present one, so an empty list is read back as
        // empty, not as null.
        if (serviceCodes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceCodes.size)
            serviceCodes.forEach { it.writeToParcel(this, flags) }
        }
        writeInt(if (isHighlighted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ServicesPageEntity> {
        override fun createFromParcel(parcel: Parcel): ServicesPageEntity = with(parcel) {
            ServicesPageEntity(
                readString(),
                readString(),
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<ServiceCodeEntity>(size).apply {
                        repeat(size) { add(ServiceCodeEntity.CREATOR.createFromParcel(parcel)) }
                    }
                },
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServicesPageEntity?> = arrayOfNulls(size)
    }
}

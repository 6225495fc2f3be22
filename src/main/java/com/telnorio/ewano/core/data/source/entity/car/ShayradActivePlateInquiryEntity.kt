/*
 * Represents an active-plate inquiry result holding an id, creation timestamp, commission amount,
 * national code and a list of plate entities, all parcelled by hand. The list goes out as a count
 * followed by each plate's own parcel data. CREATOR reads the fields back in the same order and
 * rebuilds the plates one at a time with the plate type's creator.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ShayradActivePlateInquiryEntity(
    var id: String,
    var createdts: String?,
    var commissionAmount: Int,
    var nationalCode: String,
    var plates: List<ShayradPlateEntity>
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdts)
        parcel.writeInt(commissionAmount)
        parcel.writeString(nationalCode)
        // list size first, then each plate written inline
        parcel.writeInt(plates.size)
        plates.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShayradActivePlateInquiryEntity> {
        override fun createFromParcel(parcel: Parcel): ShayradActivePlateInquiryEntity {
            val id = parcel.readString()
            val createdts = parcel.readString()
            val commissionAmount = parcel.readInt()
            val nationalCode = parcel.readString()
            val size = parcel.readInt()
            // Presized to the count read; a negative count makes ArrayList throw.
            val plates = ArrayList<ShayradPlateEntity>(size)
            var index = 0
            // Runs exactly size times; each createFromParcel call consumes one plate's fields and
            // leaves the parcel at the next plate.
            while (index != size) {
                plates.add(parcelableCreator<ShayradPlateEntity>().createFromParcel(parcel))
                index++
            }
            // id and nationalCode are asserted non-null, while createdts may stay null.
            return ShayradActivePlateInquiryEntity(
                id!!,
                createdts,
                commissionAmount,
                nationalCode!!,
                plates,
            )
        }

        override fun newArray(size: Int): Array<ShayradActivePlateInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }
}

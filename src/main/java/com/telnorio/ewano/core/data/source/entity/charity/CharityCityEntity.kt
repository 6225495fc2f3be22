/*
 * Holds a city record and flattens it into an Android Parcel; writeToParcel and createFromParcel
 * must keep the same field order, since values are read back by position.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import android.os.Parcel
import android.os.Parcelable

data class CharityCityEntity(
    val code: Int?,
    val id: String,
    val isDefault: Boolean?,
    val parentId: String?,
    val parentTitle: String,
    val title: String,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A nullable Int is written as a presence marker and then the value, so code 5 becomes
            // 1,5 and null becomes a single 0.
            if (code==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(code)
            }
            writeString(id)
            if (isDefault==null){
                writeInt(0)
            }else{
                writeInt(1)
                // The Boolean is stored as 1 or 0 after its own marker, so true becomes 1,1.
                writeInt(if (isDefault) 1 else 0)
            }
            writeString(parentId)
            writeString(parentTitle)
            writeString(title)
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharityCityEntity> {
        override fun createFromParcel(parcel: Parcel): CharityCityEntity {
            // Reading id, parentTitle and title with !! matches their non-null types and throws if
            // the parcel holds null there.
            return CharityCityEntity(
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt()==0)  null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CharityCityEntity?> {
            return arrayOfNulls(size)
        }
    }
}

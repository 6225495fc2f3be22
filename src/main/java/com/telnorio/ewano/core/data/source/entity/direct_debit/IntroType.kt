package com.telnorio.ewano.core.data.source.entity.direct_debit

import android.os.Parcel
import android.os.Parcelable

data class IntroType(
    val typeName: String,
    val otherField: Int
) : Parcelable {

    // Parcelable method to write object to Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order here must match the read order in createFromParcel.
        parcel.writeString(typeName)
        parcel.writeInt(otherField)
    }

    // Parcelable method to describe the contents
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        // Parcelable method to create the object from Parcel
        @JvmField
        val CREATOR: Parcelable.Creator<IntroType> = object : Parcelable.Creator<IntroType> {
            override fun createFromParcel(parcel: Parcel): IntroType {
                // Fields are read in the same order writeToParcel wrote them, string then int;
                // reordering either side corrupts the object. The !! throws if the parcel held a
                // null string.
                return IntroType(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<IntroType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Shared instances; compare with equality, since a copy rebuilt from a Parcel is a
         * different object.
         */
        val FIRST = IntroType("First", 1)
        val SECOND = IntroType("Second", 2)
        val THIRD = IntroType("Third", 3)
    }
}

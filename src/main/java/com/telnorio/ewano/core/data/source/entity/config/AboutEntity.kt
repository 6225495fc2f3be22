/*
 * Packs five required text fields into an Android Parcel so the object can be passed between
 * components. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * that same order. Changing the order in one place means changing it in the other.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable

data class AboutEntity(
    var description: String,
    var location:String,
    var webSite:String,
    var instagram:String,
    var linkedin:String
    , ): Parcelable {

    /**
     * Writes the fields in constructor order; createFromParcel reads them back positionally in
     * this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(location)
        parcel.writeString(webSite)
        parcel.writeString(instagram)
        parcel.writeString(linkedin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AboutEntity> {
        override fun createFromParcel(parcel: Parcel): AboutEntity {
            // Each read uses !!, so a null string in the parcel throws instead of producing a null
            // field.
            return AboutEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AboutEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a nullable title with a code and serves it both as a Parcelable and as a delegate adapter
 * item. The parcel holds just two strings, title then code, and createFromParcel must read them in
 * that same order.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ServiceCategoryCodeEntity(
    val title: String? = "",
    val code: String? = "",
) : Parcelable, DelegateAdapterItem {
    /**
     * Requires a non-null title, because the !! throws NullPointerException otherwise.
     */
    override fun id(): String {
        return title!!
    }

    override fun content(): ServiceCategoryCodeEntity {
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup uses the static CREATOR field, which the companion's name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<ServiceCategoryCodeEntity> {
        override fun createFromParcel(parcel: Parcel): ServiceCategoryCodeEntity {
            return ServiceCategoryCodeEntity(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceCategoryCodeEntity?> {
            return arrayOfNulls(size)
        }
    }
}

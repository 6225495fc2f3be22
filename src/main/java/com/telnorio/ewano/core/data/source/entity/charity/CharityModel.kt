/*
 * Describes a charity with title, subtitle, drawable icon, banner and a pin flag, usable both as a
 * delegate adapter item and as a Parcelable.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CharityModel(
    val id: Int,
    val title: String,
    val subTitle: String,
    @DrawableRes val icon: Int,
    @DrawableRes val banner: Int,
    var isPinned: Boolean = false,
): Parcelable, DelegateAdapterItem {

    override fun id(): Int = id
    /**
     * The content wraps only isPinned, so only pinning, not the title or images, makes two
     * contents differ.
     */
    override fun content(): CharityModelContent = CharityModelContent(isPinned)

    inner class CharityModelContent(val isPinned: Boolean) {
        override fun equals(other: Any?): Boolean {
            return other is CharityModelContent && isPinned == other.isPinned
        }

        override fun hashCode(): Int {
            return isPinned.hashCode()
        }
    }

    /**
     * Fields go out in constructor order, and createFromParcel reads them back by position in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(icon)
        parcel.writeInt(banner)
        // The pin flag is stored as 1 or 0 and restored by testing for nonzero.
        parcel.writeInt(if (isPinned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharityModel> {
        override fun createFromParcel(parcel: Parcel): CharityModel {
            // title and subTitle are read with !!, which throws if the parcel holds null there.
            return CharityModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CharityModel?> {
            return arrayOfNulls(size)
        }
    }
}

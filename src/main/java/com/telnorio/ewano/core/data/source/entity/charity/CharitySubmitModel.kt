/*
 * Carries a charity id, its participation request, title, image URL and an optional city list
 * between Android components through a Parcel. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, or every later field is misread.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq

@Keep
data class CharitySubmitModel(
    val charityId: String,
    val submitModel: CharityParticipateReq,
    val title: String,
    val imageUrl: String,
    val charityCities: ArrayList<CharityCityEntity>?=null
) : Parcelable {
    /**
     * The int after the image URL is a presence flag: 0 gives a null list; anything else means a
     * size follows, then that many cities.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CharityParticipateReq.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() != 0)
        parcel.readInt().let { size ->
            ArrayList<CharityCityEntity>(size).apply {
                repeat(size) { add(CharityCityEntity.CREATOR.createFromParcel(parcel)) }
            }
        }
        else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(charityId)
        submitModel.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        // Writing 1 and then the size keeps an empty list distinct from null: an empty list writes
        // 1, 0 and no entries.
        if (charityCities != null) {
            parcel.writeInt(1)
            parcel.writeInt(charityCities.size)
            for (entity in charityCities) {
                entity.writeToParcel(parcel, flags)
            }
        } else parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CharitySubmitModel> {
        override fun createFromParcel(parcel: Parcel): CharitySubmitModel {
            return CharitySubmitModel(parcel)
        }

        override fun newArray(size: Int): Array<CharitySubmitModel?> {
            return arrayOfNulls(size)
        }
    }
}

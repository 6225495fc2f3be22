/*
 * Holds one charity's listing data and implements Parcelable by hand so it can be passed between
 * Android components, and DelegateAdapterItem so it can appear in a delegate adapter list.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Nullable
 * nested objects and priority are preceded by a 0/1 flag so the reader knows whether a value
 * follows. isPinned is the only mutable field and is written last.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.parcelableCreator

data class AllCharitiesEntity(
    val cities: List<CharityCityEntity>?,
    val cityBased: Boolean,
    val clientId: String?,
    val expts: String?,
    val createdts: String?,
    val creator: String?,
    val iconUrl: String? = null,
    val id: String,
    val bannerUrl: String?,
    val imageUrl: String?,
    val priority: Int?,
    val status: String?,
    val title: String,
    val campaign: CharityCampaignEntity?,
    var isPinned: Boolean = false
) : Parcelable, DelegateAdapterItem {

    /**
     * This field order is what createFromParcel reads back, so adding, removing or reordering a
     * field here must be mirrored there or every later read goes out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (cities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many to read; for
            // example, two cities write 1, then 2, then each city's own fields inline.
            parcel.writeInt(cities.size)
            for (city in cities) {
                city.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (cityBased) 1 else 0)
        // Strings need no presence flag because writeString accepts null.
        parcel.writeString(clientId)
        parcel.writeString(expts)
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(iconUrl)
        parcel.writeString(id)
        parcel.writeString(bannerUrl)
        parcel.writeString(imageUrl)
        // For example, priority 5 writes 1 and then 5, while null writes a single 0 and nothing
        // more.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(status)
        parcel.writeString(title)
        if (campaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaign.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPinned) 1 else 0)
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    inner class CharityModelContent(private val isPinned: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (other !is CharityModel)
                return false

            return isPinned == other.isPinned
        }

        override fun hashCode(): Int {
            return isPinned.hashCode()
        }
    }

    override fun content(): CharityModelContent {
        return CharityModelContent(false)
    }

    override fun id(): String {
        return id
    }

    override fun payload(o: Any): DelegateAdapterItem.Payloadable {
        return super.payload(o)
    }

    class Creator : Parcelable.Creator<AllCharitiesEntity> {
        override fun createFromParcel(parcel: Parcel): AllCharitiesEntity {
            val cities: ArrayList<CharityCityEntity>?
            if (parcel.readInt() == 0) {
                cities = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CharityCityEntity>(size)
                for (i in 0 until size) {
                    list.add(CharityCityEntity.CREATOR.createFromParcel(parcel))
                }
                cities = list
            }
            // Arguments are evaluated left to right, so each read takes the next value in write
            // order; id and title use !! because they are non-null, and a null there throws.
            return AllCharitiesEntity(
                cities,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcelableCreator<CharityCampaignEntity>().createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AllCharitiesEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllCharitiesEntity> = Creator()
    }
}

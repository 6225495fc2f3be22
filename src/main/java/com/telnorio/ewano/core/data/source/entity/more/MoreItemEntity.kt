/*
 * Represents one entry of the "more" menu, identified by its MoreType, that can be shown through
 * the delegate adapter and passed between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order and encoding: the enum
 * as its name, booleans as 1 or 0 ints, and the badge as a Serializable.
 */
package com.telnorio.ewano.core.data.source.entity.more

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.data.source.entity.config.BadgeMoreEntity
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class MoreItemEntity(
    val type: MoreType,
    val title: String,
    val imageSrc: Int,
    var hasImageUrl: Boolean = false,
    var badgeEntity: BadgeMoreEntity? = null,
    var imageUrl: String? = null,
    var isDisabled: Boolean = false
): Parcelable, DelegateAdapterItem {
    /**
     * Identity is the type alone, so two items with the same type are treated as the same entry
     * even if their titles differ.
     */
    override fun id() = type

    override fun content() = this

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreItemEntity> = object : Parcelable.Creator<MoreItemEntity> {
            override fun createFromParcel(source: Parcel): MoreItemEntity {
                return MoreItemEntity(
                    MoreType.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readSerializable() as BadgeMoreEntity?,
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MoreItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeString(this.title)
        dest.writeInt(this.imageSrc)
        dest.writeInt((if (this.hasImageUrl) 1 else 0))
        // A null badge is written as null and comes back as null through the nullable cast on
        // read.
        dest.writeSerializable(this.badgeEntity)
        dest.writeString(this.imageUrl)
        dest.writeInt((if (this.isDisabled) 1 else 0))
    }
}

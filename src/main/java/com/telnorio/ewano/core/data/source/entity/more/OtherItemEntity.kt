/*
 * Groups a named category of MoreItemEntity rows into one adapter item that can be parcelled.
 * writeToParcel writes category, name, the item count, then each item inline through
 * MoreItemEntity.writeToParcel. createFromParcel reads the same sequence back and hands each item
 * to MoreItemEntity.CREATOR, so both sides must stay in step.
 */
package com.telnorio.ewano.core.data.source.entity.more

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class OtherItemEntity(
    var category: String,
    var name: String,
    var list: List<MoreItemEntity>
) : Parcelable, DelegateAdapterItem {
    /**
     * Identity is the ordered list of item type names, for example items SETTING then FAQ give
     * ["SETTING", "FAQ"]; the same types in another order count as a different group.
     */
    override fun id() = list.map { it.type.name }

    override fun content() = this

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherItemEntity> = object : Parcelable.Creator<OtherItemEntity> {
            override fun createFromParcel(source: Parcel): OtherItemEntity {
                val category = source.readString()!!
                val name = source.readString()!!
                // Items are written as a size followed by each item, without null markers
                val size = source.readInt()
                val list = ArrayList<MoreItemEntity>(size)
                var i = 0
                while (i != size) {
                    list.add(MoreItemEntity.CREATOR.createFromParcel(source))
                    i++
                }
                return OtherItemEntity(category, name, list)
            }

            override fun newArray(size: Int): Array<OtherItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.category)
        dest.writeString(this.name)
        dest.writeInt(this.list.size)
        for (item in this.list) {
            // Items carry no class name, so only MoreItemEntity.CREATOR can read them back.
            item.writeToParcel(dest, flags)
        }
    }
}

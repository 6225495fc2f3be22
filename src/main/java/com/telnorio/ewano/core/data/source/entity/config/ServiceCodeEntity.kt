/*
 * Describes a service entry with a title, code, active and inactive image URLs, status, badge and
 * an optional list of nested entries of the same type. writeToParcel writes the fields in a fixed
 * order and handles nested groups by recursion. createFromParcel reads back in exactly that order,
 * so both methods must change together. The status, badge and groups are var and can be changed
 * after construction.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ServiceCodeEntity(
    val title: String? = "",
    val code: String? = "",
    val activeImageUrl: String? = "",
    val inactiveImageUrl: String? = "",
    var status: String? = "",
    var hasBadge: Boolean = false,
    var badge: BadgeEntity? = null,
    var serviceGroups: List<ServiceCodeEntity>? = null
) : Parcelable, DelegateAdapterItem {
    /**
     * Requires a non-null title, because the !! throws NullPointerException otherwise.
     */
    override fun id(): String = title!!

    override fun content(): ServiceCodeEntity = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(code)
        parcel.writeString(activeImageUrl)
        parcel.writeString(inactiveImageUrl)
        parcel.writeString(status)
        // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (hasBadge) 1 else 0)
        parcel.writeSerializable(badge)
        // For example, two groups that have no groups of their own are written as 1, 2, then each
        // child's fields ending with its own 0 flag.
        when (val sublist = serviceGroups) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(sublist.size)
                for (item in sublist) {
                    // Each child also writes its own groups, so nesting can go to any depth.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCodeEntity> {
        override fun createFromParcel(parcel: Parcel): ServiceCodeEntity {
            return ServiceCodeEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as BadgeEntity?,
                // a leading flag tells whether the list is present, followed by its size
                when (parcel.readInt()) {
                    // Any non-zero flag counts as present.
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        // Each child is read by this same method and consumes exactly its own
                        // fields and nested groups, which keeps the parcel position in step for
                        // the next sibling.
                        MutableList(size) {
                            createFromParcel(parcel)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ServiceCodeEntity?> {
            return arrayOfNulls(size)
        }
    }
}

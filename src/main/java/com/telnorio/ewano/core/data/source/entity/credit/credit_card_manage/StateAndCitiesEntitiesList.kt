/*
 * Holds a mutable list of city entries and serves as an adapter item whose id and content are the
 * object itself. It parcels the list as a count followed by each entry's own fields. writeToParcel
 * and createFromParcel must stay in step: the count comes first, then the entries are written
 * directly and read back through the creator from kotlinx.parcelize.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlinx.parcelize.parcelableCreator

data class StateAndCitiesEntitiesList(
    var citiesList: ArrayList<StateAndCitiesEntity> = ArrayList()
) : Parcelable, DelegateAdapterItem {
    override fun id(): StateAndCitiesEntitiesList = this
    override fun content(): StateAndCitiesEntitiesList = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(citiesList.size)
        citiesList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateAndCitiesEntitiesList> {
        override fun createFromParcel(parcel: Parcel): StateAndCitiesEntitiesList {
            // Reads the count written by writeToParcel, then each city without a null marker
            val size = parcel.readInt()
            // The list is presized to the count; a negative count makes the ArrayList constructor
            // throw IllegalArgumentException.
            val list = ArrayList<StateAndCitiesEntity>(size)
            var i = 0
            // With size 3 the loop runs for i = 0, 1, 2 and stops at 3, while size 0 returns an
            // empty list.
            while (i != size) {
                list.add(parcelableCreator<StateAndCitiesEntity>().createFromParcel(parcel))
                i++
            }
            return StateAndCitiesEntitiesList(list)
        }

        override fun newArray(size: Int): Array<StateAndCitiesEntitiesList?> {
            return arrayOfNulls(size)
        }
    }
}

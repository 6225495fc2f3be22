package A

import android.os.Parcel

/**
 * Parcel writing helpers that the shrinker moved out of the parcelable entities.
 */
object ToStringHelper {

    /** Writes the size of the list, then hands back an iterator over its items. */
    fun writeSizeAndIterate(list: Collection<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /** Writes the presence flag, then the value. */
    fun writeIntValue(parcel: Parcel, flag: Int, value: Int?) {
        parcel.writeInt(flag)
        parcel.writeInt(value ?: 0)
    }
}

/*
 * Restores a ParcelableSnapshotMutableState from a Parcel: readState reads the stored value, then
 * an int policy code, and pairs them. Both createFromParcel variants go through readState, and the
 * plain one passes a null loader.
 */
package androidx.compose.runtime

import android.os.Parcel
import android.os.Parcelable

import com.bumptech.glide.PolicyHooks

class SnapshotStateCreator : Parcelable.ClassLoaderCreator<ParcelableSnapshotMutableState<*>> {
    companion object {
        @JvmStatic
        fun readState(parcel: Parcel, loader: ClassLoader?): ParcelableSnapshotMutableState<*> {
            // Parcel reads are positional, so the value must be read before the policy code. A
            // null loader falls back to this class's own loader.
            val value = parcel.readValue(loader ?: SnapshotStateCreator::class.java.classLoader)
            val result = parcel.readInt()
            // Codes 0, 1 and 2 select neverEqual, structural and referential. Any other code, such
            // as 3, throws "Unsupported MutableState policy 3 was restored".
            val policy = when (result) {
                0 -> EqualityPolicy.neverEqual
                1 -> {
                    PolicyHooks.beforeStructuralPolicy()
                    EqualityPolicy.structural
                }
                2 -> {
                    PolicyHooks.beforeReferentialPolicy()
                    EqualityPolicy.referential
                }
                else -> throw IllegalStateException(BundleHelper.concatWithInt(result, "Unsupported MutableState policy ", " was restored"))
            }
            return ParcelableSnapshotMutableState(value, policy)
        }
    }

    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): ParcelableSnapshotMutableState<*> = readState(parcel, loader)

    override fun newArray(size: Int): Array<ParcelableSnapshotMutableState<*>?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): ParcelableSnapshotMutableState<*> = readState(parcel, null)
}

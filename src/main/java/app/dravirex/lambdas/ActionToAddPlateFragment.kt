/*
 * Navigation directions that carry an edit-mode flag and an optional plate. The argument bundle is
 * rebuilt on every read, and equality and hashing use exactly these two constructor values.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import java.io.Serializable

class ActionToAddPlateFragment(
    val editMode: Boolean,
    val plate: PlateItem?,
) : NavDirections {

    override val actionId: Int = 2131362024

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("editMode", this.editMode)
            // The plate is stored as Parcelable if PlateItem allows it, otherwise as Serializable.
            // A null plate is still written under the key, and if the type is neither, the key is
            // left out.
            if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putParcelable("plate", this.plate as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putSerializable("plate", this.plate as Serializable?)
            }
            return result
        }

    override fun toString(): String = "ActionCarServiceFragmentToAddPlateFragment(editMode=" + this.editMode + ", plate=" + this.plate + ")"

    /**
     * Example: editMode true hashes to 1231, and 1231 * 31 gives 38161. The plate's hash is added
     * to that, or 0 for a null plate.
     */
    override fun hashCode(): Int = ((this.editMode.hashCode()) * 31 + (this.plate?.hashCode() ?: 0))

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ActionToAddPlateFragment) {
                val that = other
                if (this.editMode == that.editMode && this.plate == that.plate) {
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }
}

/*
 * Describes the navigation from the car service screen to the add plate screen, carrying an edit
 * flag and an optional plate. The Navigation component reads the action ID and the argument
 * bundle, and the equality methods compare both fields.
 */
package app.evrinex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import java.io.Serializable

class AddPlateFragmentAction(
    val editMode: Boolean,
    val plate: PlateItem?
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("editMode", editMode)
        
        // PlateItem is checked as a class, not as the value. The branch is therefore fixed for the
        // build, and a null plate is still stored under "plate".
        if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
            bundle.putParcelable("plate", plate)
        } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
            bundle.putSerializable("plate", plate)
        }
        return bundle
    }

    override val actionId: Int get() = R.id.actionCarServiceFragmentToAddPlateFragment

    override fun toString(): String {
        return "ActionCarServiceFragmentToAddPlateFragment(editMode=${editMode}, plate=${plate})"
    }


    override fun hashCode(): Int {
        var result = editMode.hashCode()
        // A null plate hashes to 0, so equal actions with no plate get the same hash.
        result = 31 * result + plate.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddPlateFragmentAction) return false
        if (editMode != other.editMode) return false
        if (plate != other.plate) return false
        return true
    }


}

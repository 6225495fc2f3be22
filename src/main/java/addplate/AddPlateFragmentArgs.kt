/*
 * Rebuilds the add-plate screen's navigation arguments from a Bundle, reading an edit-mode flag
 * and an optional plate. A missing key falls back to false or null rather than failing.
 */
package addplate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AddPlateFragmentArgs(
    val editMode: Boolean,
    val plate: PlateItem?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPlateFragmentArgs {

            // The class loader must be set before reading, so a parcelled plate can be
            // unmarshalled into its own class.
            bundle.classLoader = AddPlateFragmentArgs::class.java.classLoader

            val editMode = if (bundle.containsKey("editMode")) {
                bundle.getBoolean("editMode")
            } else {
                false
            }

            val plate = if (bundle.containsKey("plate")) {
                // This check decides only whether the plate can be read at all. If PlateItem were
                // neither Parcelable nor Serializable, a present key would throw instead of
                // yielding null.
                if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)
                    || Serializable::class.java.isAssignableFrom(PlateItem::class.java)
                ) {
                    // A key that is present but holds null still gives a null plate here.
                    bundle.get("plate") as PlateItem?
                } else {
                    throw UnsupportedOperationException(
                        "${PlateItem::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }

            return AddPlateFragmentArgs(
                editMode = editMode,
                plate = plate
            )
        }
    }
}

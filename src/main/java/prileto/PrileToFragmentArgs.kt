/*
 * Parses the required credit account id out of a navigation Bundle into a typed argument holder.
 */
package prileto

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrileToFragmentArgs(
    val creditAccountId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrileToFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its contents with this app's
            // classes.
            bundle.setClassLoader(PrileToFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("creditAccountId")) {
                throw IllegalArgumentException("Required argument \"creditAccountId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected separately from a missing key.
            val creditAccountId = bundle.getString("creditAccountId")
                ?: throw IllegalArgumentException("Argument \"creditAccountId\" is marked as non-null but was passed a null value.")
            return PrileToFragmentArgs(creditAccountId)

        }
    }

}

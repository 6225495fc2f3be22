/*
 * Reads the optional cardManagementType argument of the card management screen from a Bundle.
 */
package cardmanagement.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CardManagementFragmentArgs(val cardManagementType: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardManagementFragmentArgs {
            // Set before any read, because reading can unparcel the bundle.
            bundle.classLoader = CardManagementFragmentArgs::class.java.classLoader
            // A missing key gives null, and so does a key that holds a non-String value.
            val __cardManagementType: String? = if (bundle.containsKey("cardManagementType")) {
                bundle.getString("cardManagementType")
            } else {
                null
            }
            return CardManagementFragmentArgs(cardManagementType = __cardManagementType)
        }
    }
}

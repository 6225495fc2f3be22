/*
 * Reads the shop detail screen's required shopId back out of a navigation Bundle.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopDetailsFragmentArgs(
    val shopId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopDetailsFragmentArgs {
            bundle.classLoader = ShopDetailsFragmentArgs::class.java.classLoader
            // The two failures differ: a missing key throws here, while a key present but mapped
            // to null passes this check and throws below.
            if (!bundle.containsKey("shopId")) {
                throw IllegalArgumentException("Required argument \"shopId\" is missing and does not have an android:defaultValue")
            }
            return ShopDetailsFragmentArgs(
                shopId = bundle.getString("shopId")
                    ?: throw IllegalArgumentException("Argument \"shopId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}

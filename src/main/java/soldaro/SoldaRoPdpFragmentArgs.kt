/*
 * Navigation arguments carrying one required, non-null shopTitle. fromBundle reads it from a
 * Bundle, and equality and hashCode depend only on shopTitle.
 */
package soldaro

import android.os.Bundle
import androidx.navigation.NavArgs

data class SoldaRoPdpFragmentArgs(
    val shopTitle: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoldaRoPdpFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(SoldaRoPdpFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null fail with different IllegalArgumentException
            // messages.
            if (!bundle.containsKey("shopTitle")) {
                throw IllegalArgumentException("Required argument \"shopTitle\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("shopTitle")
            if (string == null) {
                throw IllegalArgumentException("Argument \"shopTitle\" is marked as non-null but was passed a null value.")
            }
            return SoldaRoPdpFragmentArgs(string)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SoldaRoPdpFragmentArgs &&
            this.shopTitle == other.shopTitle
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return this.shopTitle.hashCode()
    }

    override fun toString(): String {
        return "SoldaRoPDPFragmentArgs(shopTitle=${this.shopTitle})"
    }
}

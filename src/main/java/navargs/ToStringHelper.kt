package navargs

import android.os.Bundle

/**
 * Navigation argument helpers that the shrinker moved out of the generated directions.
 */
object ToStringHelper {

    /** A new bundle holding the two flags under their keys. */
    @JvmStatic
    fun bundleWithBooleans(firstKey: String, secondKey: String, first: Boolean, second: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(firstKey, first)
        bundle.putBoolean(secondKey, second)
        return bundle
    }
}

/*
 * Holds the report screen's navigation arguments and rebuilds them from a Bundle: two string
 * arguments must be present, and the boolean flag is optional.
 */
package app.ui.coroutines

import android.os.Bundle
import androidx.navigation.NavArgs

data class DrivingNegativeScoreReportArgs(
    val isDrivingAllowed: String?,
    val negativePoint: String?,
    val hasError: Boolean,
) : NavArgs {

    override fun toString(): String =
        "DrivingNegativeScoreReportFragmentArgs(isDrivingAllowed=" + isDrivingAllowed +
            ", negativePoint=" + negativePoint + ", hasError=" + hasError + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrivingNegativeScoreReportArgs {
            // The class loader is set before any read so the bundle can unparcel its values with
            // this app's classes.
            bundle.classLoader = DrivingNegativeScoreReportArgs::class.java.classLoader
            // Presence is checked with containsKey, so a key stored with a null value passes and
            // yields null, while a missing key throws.
            val isDrivingAllowed: String?
            if (bundle.containsKey("isDrivingAllowed")) {
                isDrivingAllowed = bundle.getString("isDrivingAllowed")
            } else {
                throw IllegalArgumentException("Required argument \"isDrivingAllowed\" is missing and does not have an android:defaultValue")
            }
            val negativePoint: String?
            if (bundle.containsKey("negativePoint")) {
                negativePoint = bundle.getString("negativePoint")
            } else {
                throw IllegalArgumentException("Required argument \"negativePoint\" is missing and does not have an android:defaultValue")
            }
            val hasError: Boolean
            // Unlike the two strings, a missing hasError does not throw and falls back to false.
            if (bundle.containsKey("hasError")) {
                hasError = bundle.getBoolean("hasError")
            } else {
                hasError = false
            }
            return DrivingNegativeScoreReportArgs(isDrivingAllowed, negativePoint, hasError)
        }
    }
}

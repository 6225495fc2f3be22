/*
 * Function values that take an untyped screen object and either cast it to Activity, Fragment or
 * String, or wrap it in a labelled string; an argument of the wrong type throws
 * ClassCastException. BYTE_HEX reuses the same function type.
 */
package sdk.main.core

import android.app.Activity
import androidx.fragment.app.Fragment

typealias ScreenDescriber = (Any?) -> Any

val ACTIVITY_KEY: ScreenDescriber = { it as Activity }
val FRAGMENT_KEY: ScreenDescriber = { it as Fragment }
val CUSTOM_SCREEN_KEY: ScreenDescriber = { it as String }
val ACTIVITY_LABEL: ScreenDescriber = { "Activity=${it as Activity}" }
val FRAGMENT_LABEL: ScreenDescriber = { "Fragment=${it as Fragment}" }
val CUSTOM_SCREEN_LABEL: ScreenDescriber = { "CustomScreen=${it as String}" }

// Formats a single byte as two lowercase hex digits.
val BYTE_HEX: ScreenDescriber = {
    "%02x".format(it as Byte)
}

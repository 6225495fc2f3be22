/*
 * Builds the fragment's navigation arguments from a Bundle, reading a single "title" string.
 */
package app.credit.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditInformationFragmentArgs(
    val title: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditInformationFragmentArgs {
            bundle.setClassLoader(EditInformationFragmentArgs::class.java.classLoader)
            // A missing "title" key yields an empty title, while a key that is present with a null
            // value throws IllegalArgumentException.
            return EditInformationFragmentArgs(
                if (bundle.containsKey("title")) {
                    bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
            )
        }
    }
}

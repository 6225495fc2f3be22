/*
 * Holds the fragment's navigation arguments, a title and an optional array of balance ids, and
 * rebuilds them from a bundle. Equality and hashing use the array's contents, so two instances
 * with equal but distinct arrays match.
 */
package app.caldenia

import android.os.Bundle
import androidx.navigation.NavArgs

class CaldeNiaFragmentArgs(val title: String, val balancesIdFromHome: Array<String>?) :
        NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldeNiaFragmentArgs) return false
        if (!balancesIdFromHome.contentEquals(other.balancesIdFromHome)) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        // With a null array this term is 0, so the hash is just title.hashCode().
        val result = (balancesIdFromHome?.contentHashCode() ?: 0) * 31
        return title.hashCode() + result
    }

    override fun toString(): String {
        return "CaldeNiaFragmentArgs(balancesIdFromHome=${balancesIdFromHome.contentToString()}, title=$title)"
    }

    companion object {

        @JvmStatic fun fromBundle(bundle: Bundle): CaldeNiaFragmentArgs {
            val title: String
            bundle.setClassLoader(CaldeNiaFragmentArgs::class.java.classLoader)
            // The key must exist, though its value may be null; title, by contrast, may be absent
            // and then defaults to an empty string, but if present it must not be null.
            if (!bundle.containsKey("balancesIdFromHome")) {
                throw IllegalArgumentException(
                "Required argument \"balancesIdFromHome\" is missing and does not have an android:defaultValue")
            } else {
                val balancesIdFromHome = bundle.getStringArray("balancesIdFromHome")
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title")
                        ?: throw IllegalArgumentException(
                            "Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    title = ""
                }

                return CaldeNiaFragmentArgs(title, balancesIdFromHome)
            }
        }

    }
}

/*
 * Directions to R.id.action_to_PrivoToFragment that put a nullable title into the Bundle under
 * "title". Equality and hashing follow that title, and a null title hashes to 0.
 */
package home.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToPrivoTo(
    val title: String?,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_PrivoToFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null title is stored as a null entry.
            result.putString("title", this.title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPrivoTo) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int = title?.hashCode() ?: 0

    override fun toString(): String = "ActionToPrivoTo(title=$title)"
}

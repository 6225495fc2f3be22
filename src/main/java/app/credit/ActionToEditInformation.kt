/*
 * Describes a navigation step to the edit-information destination that carries one title string.
 * The navigation library reads actionId and arguments, and equality, hash and text form all depend
 * only on the title.
 */
package app.credit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToEditInformation(val title: String) : NavDirections {

    override val actionId: Int = R.id.action_to_editInformation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stored under the key "title", which the destination has to read with the same key.
            result.putString("title", this.title)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other != null && this::class == other::class) {
            val that = other as ActionToEditInformation
            return this.title == that.title
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "ActionToEditInformation(title=${this.title})"
    }
}

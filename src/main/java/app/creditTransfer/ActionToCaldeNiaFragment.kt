/*
 * Navigation action that carries a title and an optional array of balance ids to its destination,
 * comparing the array by content rather than by reference.
 */
package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToCaldeNiaFragment(
    val title: String, val balancesIdFromHome: Array<String>?
) : NavDirections {
    override val actionId: Int get() = R.id.actionToCaldeNiaFragment

    /**
     * A fresh Bundle is built on every read. A null array is stored as a null entry.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putStringArray("balancesIdFromHome", this@ActionToCaldeNiaFragment.balancesIdFromHome)
        putString("title", this@ActionToCaldeNiaFragment.title)
    }

    /**
     * Arrays are compared element by element, so two null arrays match.
     */
    override fun equals(other: Any?): Boolean {
        return other is ActionToCaldeNiaFragment && other.balancesIdFromHome.contentEquals(
            this@ActionToCaldeNiaFragment.balancesIdFromHome)
            && other.title == this@ActionToCaldeNiaFragment.title
    }

    /**
     * Agrees with equals: a null array contributes 0, e.g. null ids and title "x" hash to
     * "x".hashCode().
     */
    override fun hashCode(): Int = (balancesIdFromHome?.contentHashCode() ?: 0) * 31 + title.hashCode()

    override fun toString(): String =
        "ActionToCaldeNiaFragment(balancesIdFromHome=${balancesIdFromHome.contentToString()}, title=$title)"
}

/*
 * Directions to R.id.action_to_SoldaRoListFragment with a nullable title and isFromDeepLink fixed
 * to false. Only title varies, so equality uses it alone.
 */
package home.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToSoldaRoList(
    val title: String?,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_SoldaRoListFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putBoolean("isFromDeepLink", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSoldaRoList) return false
        if (title != other.title) return false
        return true
    }

    /**
     * 1237 is java.lang.Boolean.hashCode for false and stands for the constant flag, so a null
     * title gives 0*31+1237 = 1237.
     */
    override fun hashCode(): Int = (title?.hashCode() ?: 0) * 31 + 1237

    override fun toString(): String = "ActionToSoldaRoList(title=$title, isFromDeepLink=false)"
}

/*
 * Describes navigation along action_to_soldaRoList with an optional title. The Bundle also always
 * carries isFromDeepLink set to false.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToSoldaRoList(
    public val title: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_soldaRoList

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putBoolean("isFromDeepLink", false)
            return result
        }

    public override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // The constant false flag is folded in as 1237 after the title, so a null title gives 31 ×
        // 0 + 1237 = 1237. equals skips the flag because it never varies.
        result = 31 * result + 1237
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSoldaRoList) return false
        if (title != other.title) return false
        return true
    }

    public override fun toString(): String = "ActionToSoldaRoList(title=$title, isFromDeepLink=false)"
}

/*
 * Carries the driving status text, the negative point text and an error flag from the negative
 * score screen to its report screen as a navigation action. It copies the three values into a
 * fresh Bundle under keys with the same names.
 */
package app.ui.coroutines

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToNegativeScoreReportFragment(
    val isDrivingAllowed: String?,
    val negativePoint: String?,
    val hasError: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_drivingNegativeScoreFragment_to_drivingNegativeScoreReportFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("isDrivingAllowed", this.isDrivingAllowed)
            result.putString("negativePoint", this.negativePoint)
            result.putBoolean("hasError", this.hasError)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ActionToNegativeScoreReportFragment && isDrivingAllowed == other.isDrivingAllowed && negativePoint == other.negativePoint && hasError == other.hasError
    }

    override fun hashCode(): Int {
        // Both strings are nullable. Kotlin's hashCode on a null reference returns 0, so a null
        // isDrivingAllowed starts the running value at 0.
        var result = isDrivingAllowed.hashCode()
        result = 31 * result + negativePoint.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDrivingNegativeScoreFragmentToDrivingNegativeScoreReportFragment(isDrivingAllowed=" + isDrivingAllowed + ", " +
                "negativePoint=" + negativePoint + ", hasError=" + hasError + ")"
    }
}

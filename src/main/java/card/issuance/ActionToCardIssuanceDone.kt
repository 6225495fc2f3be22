/*
 * Describes the navigation action to the card issuance result screen, carrying a success flag and
 * an error message that the navigation component reads through actionId and arguments. Equality
 * and hashing use both fields, so two actions holding the same values are interchangeable.
 */
package card.issuance

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToCardIssuanceDone(
    errorMessage: String, isSuccess: Boolean
) : NavDirections {
    val isSuccess: Boolean = isSuccess

    val errorMessage: String = errorMessage

    override val actionId: Int get() {
        return R.id.action_to_cardIssuanceDone
    }

    /**
     * A fresh Bundle is built on each read, and its keys must match the destination's argument
     * names.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isSuccess", isSuccess)
        bundle.putString("errorMessage", errorMessage)
        return bundle
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as ActionToCardIssuanceDone
        if (isSuccess != that.isSuccess) return false
        return errorMessage == that.errorMessage
    }

    override fun hashCode(): Int {
        // Example: isSuccess true (hash 1231) and errorMessage "x" (hash 120) give 31*1231+120 =
        // 38281.
        var result = isSuccess.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionToCardIssuanceDone(")
        sb.append("isSuccess=")
        sb.append(isSuccess)
        sb.append(", ")
        sb.append("errorMessage=")
        sb.append(errorMessage)
        sb.append(")")
        return sb.toString()
    }
}

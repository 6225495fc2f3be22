package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * A class implementing the [NavDirections] interface, used for navigation actions with optional arguments.
 * This action can carry an optional `title` argument.
 *
 * @property title The title to be passed as an argument with the navigation action.
 */
class BalanceBannerToCashOutAction(
    val title: String?
) : NavDirections {

    /**
     * Defines the action ID for this navigation action in the navigation graph.
     */
    override val actionId: Int get() = R.id.action_balanceBannerFragment_to_cashOutFragment

    /**
     * Retrieves the arguments associated with this action as a [Bundle]. In this case, the `title` is added to the bundle.
     *
     * @return A [Bundle] containing the arguments for the navigation action.
     */
    override val arguments: Bundle get() {
        // The key "title" must match the argument name the cash-out destination reads. A null
        // title is stored as a null value under that key.
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    /**
     * Compares this object with another for equality. Checks if both objects are instances of the same class
     * and if their `title` properties are equal.
     *
     * @param other The object to compare with this one.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and the hash depend only on title, so two actions with equal titles compare as
        // equal.
        if (this === other) return true
        if (other !is BalanceBannerToCashOutAction) return false
        if (title != other.title) return false
        return true
    }

    /**
     * Returns a hash code for this object, based on the hash code of the `title` property.
     *
     * @return The hash code for this [BalanceBannerToCashOutAction].
     */
    override fun hashCode(): Int {
        // A null title hashes to 0, which keeps it in line with equals.
        return title?.hashCode() ?: 0
    }

    /**
     * Returns a string representation of this object, including the title.
     *
     * @return A string description of [BalanceBannerToCashOutAction], e.g., "ActionBalanceBannerToCashOutFragment(title=someTitle)".
     */
    override fun toString(): String {
        val result = StringBuilder()
        result.append("ActionBalanceBannerToCashOutFragment(")
        result.append("title=")
        result.append(this.title)
        result.append(")")
        return result.toString()
    }
}

package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * A simple class implementing the [NavDirections] interface. It represents a navigation action
 * with a fixed destination (action ID) and a static title.
 *
 * This navigation action leads from the balance banner to the wallet-to-wallet screen.
 *
 * Note: This class provides no dynamic arguments and uses static values for the title.
 */
class FixedTitleNavAction : NavDirections {

    /**
     * Define the navigation ID for this action. The navigation ID corresponds to the action's ID
     * in the navigation graph.
     *
     * @return The action ID of this navigation action.
     */
    override val actionId: Int get() {
        // The action leads from the balance banner to the wallet-to-wallet screen with the fixed
        // title argument.
        return R.id.action_balanceBannerFragment_to_walletToWalletFragment
    }

    /**
     * Defines the arguments to be passed for this navigation action. This action has a static
     * string argument `title`, which is set to a fixed value.
     *
     * @return A [Bundle] containing the arguments for this navigation action. In this case, only the title is added.
     */
    override val arguments: Bundle get() {
        // The title is a constant, so every instance produces the same bundle.
        val result = Bundle()

        // Putting a fixed title argument in the bundle. This value will be passed to the destination fragment.
        result.putString("title", "کیف به کیف")

        return result
    }

    /**
     * Compares this object to another object. Returns true if the objects are equal.
     *
     * Two `FixedTitleNavAction` instances are considered equal if they are of the same class.
     *
     * @param other The object to compare with this instance.
     * @return `true` if the objects are considered equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Check if they are the exact same object reference.

        if (other !is FixedTitleNavAction) return false // Ensure the type is the same.

        // The same literal is compared with itself, so this check never returns false.
        if ("کیف به کیف" != "کیف به کیف") return false // Always true, since the title is fixed.

        return true
    }

    /**
     * Returns a hash code for this object. Since the title is a fixed string, the hash code
     * will always return the same value.
     *
     * @return The hash code for this object.
     */
    override fun hashCode(): Int {
        // Every instance has the same hash, which matches equals treating all instances as equal.
        return "کیف به کیف".hashCode() // Return the hash code of the fixed title string.
    }

    /**
     * Returns a string representation of this action.
     *
     * @return A human-readable string describing the action, including the fixed title argument.
     */
    override fun toString(): String {
        return "ActionBalanceBannerToWalletToWalletFragment(title=کیف به کیف)"
    }
}

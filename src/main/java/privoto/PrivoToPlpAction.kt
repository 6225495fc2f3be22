/*
 * Navigation directions that carry a gift card category name and a gift product id to the
 * action_toPrivoToPLP destination. Equality and hashing use both fields, so two actions with the
 * same pair compare equal.
 */
package privoto

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class PrivoToPlpAction(
    val giftCardCategoryName: String,
    val giftProductId: String
) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrivoToPlpAction) {
            return false
        } else {
            if (this.giftCardCategoryName != other.giftCardCategoryName) {
                return false
            } else if (this.giftProductId != other.giftProductId) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result: Int = this.giftCardCategoryName.hashCode()
        // Combines the two hashes as 31 times the category name hash plus the product id hash, the
        // same pair that equals compares.
        return 31 * result + this.giftProductId.hashCode()
    }

    override fun toString(): String {
        return "ActionToPrivoToPLP(giftCardCategoryName=" + this.giftCardCategoryName + ", giftProductId=" + this.giftProductId + ')'
    }

    /**
     * Builds a new Bundle on every read, keyed by the property names, so the destination reads
     * them back under those keys.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("giftCardCategoryName", this.giftCardCategoryName)
            result.putString("giftProductId", this.giftProductId)
            return result
        }

    override val actionId: Int
        get() = R.id.action_toPrivoToPLP
}

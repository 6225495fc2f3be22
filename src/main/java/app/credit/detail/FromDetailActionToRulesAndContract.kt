/*
 * Navigation directions from the credit detail screen to the rules-and-contract destination,
 * carrying the chosen CreditContractType plus two fixed flags. Each read of arguments builds a new
 * Bundle, and equals, hashCode and toString vary only with rulesType.
 */
package app.credit.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType

import java.io.Serializable

class FromDetailActionToRulesAndContract(
    public val rulesType: CreditContractType
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checked at runtime: Parcelable is tried first, then Serializable, and a type that is
            // neither makes every arguments read throw.
            if (Parcelable::class.java.isAssignableFrom(CreditContractType::class.java)) {
                result.putParcelable("rulesType", this.rulesType as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(CreditContractType::class.java)) {
                result.putSerializable("rulesType", this.rulesType as Serializable)
            } else {
                throw UnsupportedOperationException(CreditContractType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("fromRulesBottomSheetItem", true)
            result.putBoolean("isFromMivaBex", false)
            return result
        }
    override val actionId: Int
        get() = R.id.action_creditDetailFragment_to_rulesAndContractFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FromDetailActionToRulesAndContract && this.rulesType == other.rulesType
    }

    /**
     * 1231 and 1237 are Java's Boolean hash codes for true and false, folding in the two fixed
     * flags.
     */
    override fun hashCode(): Int = (rulesType.hashCode() * 31 + 1231) * 31 + 1237

    override fun toString(): String = "FromDetailActionToRulesAndContractFragment(rulesType=" + rulesType +
            ", fromRulesBottomSheetItem=true, isFromMivaBex=false)"
}

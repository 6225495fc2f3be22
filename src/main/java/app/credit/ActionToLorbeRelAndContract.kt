/*
 * Describes navigation to the rules-and-contract destination, carrying a contract type and an
 * origin flag. The arguments getter packs both into a fresh Bundle each time it is read and adds a
 * fixed false under fromRulesBottomSheetItem. Equality compares only the two constructor values.
 */
package app.credit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import java.io.Serializable

class ActionToLorbeRelAndContract(
    val rulesType: CreditContractType,
    val isFromMivaBex: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_to_lorbeRelAndContractFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check picks how the Bundle stores the value. Parcelable is tried first,
            // then Serializable; an enum is Serializable, so it takes the second branch unless it
            // also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CreditContractType::class.java)) {
                result.putParcelable("rulesType", this.rulesType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CreditContractType::class.java)) {
                    // Reached only when the type is neither Parcelable nor Serializable, so
                    // reading arguments fails instead of leaving the key out.
                    throw UnsupportedOperationException(CreditContractType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("rulesType", this.rulesType as Serializable)
            }

            // This action always passes false here; there is no constructor parameter for it.
            result.putBoolean("fromRulesBottomSheetItem", false)
            result.putBoolean("isFromMivaBex", this.isFromMivaBex)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other != null && this::class == other::class) {
            val that = other as ActionToLorbeRelAndContract
            if (this.rulesType != that.rulesType) {
                return false
            } else {
                // Both fields must match; a different rulesType returns false before the flag is
                // checked.
                return this.isFromMivaBex == that.isFromMivaBex
            }
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = rulesType.hashCode()
        // The constant false still takes part in the hash so the layout matches one field per
        // argument; for the same rulesType, only isFromMivaBex changes the result.
        result = 31 * result + false.hashCode()
        result = 31 * result + isFromMivaBex.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToLorbeRelAndContractFragment(rulesType=${this.rulesType}, fromRulesBottomSheetItem=${false}, isFromMivaBex=${this.isFromMivaBex})"
    }
}

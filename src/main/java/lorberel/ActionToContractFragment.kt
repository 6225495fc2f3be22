/*
 * Navigation directions to the contract screen. They carry one rulesType and build the argument
 * Bundle under the same keys that LorbeRelAndContractFragmentArgs.fromBundle reads. The two flags
 * are written as constants rather than as fields.
 */
package lorberel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import java.io.Serializable

data class ActionToContractFragment(
  val rulesType: CreditContractType
) : NavDirections {
  override val actionId: Int
    get() = R.id.actionToContractFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored with
      // putParcelable. fromBundle reads either form with bundle.get.
      if (Parcelable::class.java.isAssignableFrom(CreditContractType::class.java)) {
        result.putParcelable("rulesType", this.rulesType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CreditContractType::class.java)) {
        result.putSerializable("rulesType", this.rulesType as Serializable)
      } else {
        // This is reached only if CreditContractType is neither Parcelable nor Serializable. It
        // throws each time arguments is read, not when the object is constructed.
        throw UnsupportedOperationException(CreditContractType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This action always sends fromRulesBottomSheetItem=false and isFromMivaBex=true;
      // only rulesType varies.
      result.putBoolean("fromRulesBottomSheetItem", false)
      result.putBoolean("isFromMivaBex", true)
      return result
    }

  // the fixed boolean arguments (false, true) are part of the hash
  override fun hashCode(): Int = (rulesType.hashCode() * 31 + 1237) * 31 + 1231

  /**
   * The flags are printed as literals, matching what arguments puts into the Bundle.
   */
  override fun toString(): String =
    "ActionToContractFragment(rulesType=" + rulesType +
        ", fromRulesBottomSheetItem=false, isFromMivaBex=true)"
}

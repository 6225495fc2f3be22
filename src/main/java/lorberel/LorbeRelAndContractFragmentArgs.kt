/*
 * Rebuilds the contract screen's arguments from a Bundle. rulesType is required and must be
 * non-null, while both flags fall back to false when their keys are absent. The keys match those
 * written by ActionToContractFragment.arguments.
 */
package lorberel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.credit.CreditContractType
import java.io.Serializable

data class LorbeRelAndContractFragmentArgs(
    val rulesType: CreditContractType,
    val fromRulesBottomSheetItem: Boolean = false,
    val isFromMivaBex: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorbeRelAndContractFragmentArgs {
            // Sets the class loader before reading, so a Parcelable or Serializable rulesType
            // unmarshals with this class's loader.
            bundle.setClassLoader(LorbeRelAndContractFragmentArgs::class.java.classLoader)
            val __rulesType : CreditContractType?
            if (bundle.containsKey("rulesType")) {
                // This is the same type check the writer uses. In both cases the value is read
                // untyped with get and then cast.
                if (Parcelable::class.java.isAssignableFrom(CreditContractType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreditContractType::class.java)) {
                    // A key that is present but holds null still fails, with a different message
                    // from a missing key.
                    __rulesType = bundle.get("rulesType") as CreditContractType?
                    if (__rulesType == null) {
                        throw IllegalArgumentException("Argument \"rulesType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CreditContractType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rulesType\" is missing and does not have an android:defaultValue")
            }
            val __fromRulesBottomSheetItem : Boolean
            // A Bundle from ActionToContractFragment gives fromRulesBottomSheetItem=false and
            // isFromMivaBex=true. A Bundle holding only rulesType gives false for both.
            if (bundle.containsKey("fromRulesBottomSheetItem")) {
                __fromRulesBottomSheetItem = bundle.getBoolean("fromRulesBottomSheetItem")
            } else {
                __fromRulesBottomSheetItem = false
            }
            val __isFromMivaBex : Boolean
            if (bundle.containsKey("isFromMivaBex")) {
                __isFromMivaBex = bundle.getBoolean("isFromMivaBex")
            } else {
                __isFromMivaBex = false
            }
            return LorbeRelAndContractFragmentArgs(__rulesType, __fromRulesBottomSheetItem,
                    __isFromMivaBex)
        }
    }
}

/*
 * Rebuilds the contract-configuration screen's navigation arguments from a Bundle and fills in a
 * default for each key that is absent. Only two arguments can fail. A present but null id throws,
 * and the callback model throws if its class is neither Parcelable nor Serializable.
 */
package app.directdebit.contract

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import java.io.Serializable

data class ContractConfigurationFragmentArgs(
    val isFromActivation: Boolean,
    val id: String,
    val isEdit: Boolean,
    val isRenew: Boolean,
    val bankCode: String?,
    val maxExpDuration: Int,
    val maxAmount: Long,
    val vellarelCallbackModel: VellaRelCallbackModel?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContractConfigurationFragmentArgs {
            // The bundle's class loader is set to this class's loader before VellaRelCallbackModel
            // is read from it.
            bundle.setClassLoader(ContractConfigurationFragmentArgs::class.java.classLoader)
            // Absent keys fall back to false for the flags, an empty id, null bankCode and
            // callback model, -1 for maxExpDuration and 0 for maxAmount. For example, an empty
            // bundle yields those exact values.
            val isFromActivation: Boolean =
                if (bundle.containsKey("isFromActivation")) bundle.getBoolean("isFromActivation") else false
            val id: String
            id = if (bundle.containsKey("id")) {
                // containsKey is true for a key stored with a null value, so an explicit null id
                // throws here instead of defaulting to the empty string.
                bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val isEdit: Boolean = if (bundle.containsKey("isEdit")) bundle.getBoolean("isEdit") else false
            val isRenew: Boolean = if (bundle.containsKey("isRenew")) bundle.getBoolean("isRenew") else false
            val bankCode: String? = if (bundle.containsKey("bankCode")) bundle.getString("bankCode") else null
            val maxExpDuration: Int =
                if (bundle.containsKey("maxExpDuration")) bundle.getInt("maxExpDuration") else -1
            val maxAmount: Long =
                if (bundle.containsKey("maxAmount")) bundle.getLong("maxAmount") else 0
            val vellarelCallbackModel: VellaRelCallbackModel? =
                if (bundle.containsKey("vellarelCallbackModel")) {
                    // The check tests the model's class, not the stored value, so it takes the
                    // same branch on every call. The stored value is then cast, which throws
                    // ClassCastException if a different type sits under that key.
                    if (Parcelable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java) || Serializable::class.java.isAssignableFrom(
                            VellaRelCallbackModel::class.java
                        )
                    ) {
                        bundle.get("vellarelCallbackModel") as VellaRelCallbackModel?
                    } else {
                        throw UnsupportedOperationException(VellaRelCallbackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            // Values are passed by position in the constructor's order, so reordering the
            // properties means reordering these arguments.
            return ContractConfigurationFragmentArgs(
                isFromActivation,
                id,
                isEdit,
                isRenew,
                bankCode,
                maxExpDuration,
                maxAmount,
                vellarelCallbackModel
            )
        }
    }
}

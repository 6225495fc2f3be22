/*
 * Describes a navigation action to the contract configuration destination and packs its
 * constructor values into a Bundle under keys named after each property. Callers that omit a value
 * get its default.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import java.io.Serializable

data class ActionToContractConfiguration(
    private val isFromActivation: Boolean = false,
    private val id: String = "",
    private val isEdit: Boolean = false,
    private val isRenew: Boolean = false,
    private val bankCode: String? = null,
    private val maxExpDuration: Int = -1,
    private val maxAmount: Long = 0L,
    private val vellarelCallbackModel: VellaRelCallbackModel? = null
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_contractConfiguration

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromActivation", this.isFromActivation)
            result.putString("id", this.id)
            result.putBoolean("isEdit", this.isEdit)
            result.putBoolean("isRenew", this.isRenew)
            // bankCode may be null, and putString stores the null under its key.
            result.putString("bankCode", this.bankCode)
            result.putInt("maxExpDuration", this.maxExpDuration)
            result.putLong("maxAmount", this.maxAmount)
            // Parcelable is checked first, so a model class implementing both interfaces is stored
            // as Parcelable. If the class implements neither, the vellarelCallbackModel key is
            // left out entirely.
            if (Parcelable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
                result.putParcelable("vellarelCallbackModel", this.vellarelCallbackModel as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
                result.putSerializable("vellarelCallbackModel", this.vellarelCallbackModel as
                        Serializable?)
            }
            return result
        }
}

/*
 * Carries a direct debit contract's id, bank code, amount and duration limits, and its edit and
 * renew flags, to the edit screen. The arguments getter builds a new Bundle on every read and adds
 * the constant activation flag and a null callback model. equals, hashCode and toString use the
 * six constructor values as the identity of the action. ManageVellaRelClickHandler builds one with
 * isEdit set for editing and with isRenew set for renewal.
 */
package app.directdebit.contract

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import java.io.Serializable

/**
 * Navigation action to the direct debit edit screen; `isFromActivation` is always false
 * and `vellarelCallbackModel` always null.
 */
class ActionToEditVellarel(
    val id: String,
    val bankCode: String?,
    val maxAmount: Long,
    val maxExpDuration: Int,
    val isEdit: Boolean,
    val isRenew: Boolean
) : NavDirections {

    /**
     * The destination is a fixed graph action id, so every instance takes the same action whatever
     * its values.
     */
    override val actionId: Int get() = R.id.action_manageVellaRelFragment_to_editVellaRelFragment

    override val arguments: Bundle
        get() {
            // The key strings are what the receiving side reads, so renaming one here drops that
            // value for the reader.
            val result = Bundle().apply {
                putBoolean("isFromActivation", false)
                putString("id", id)
                putBoolean("isEdit", isEdit)
                putBoolean("isRenew", isRenew)
                putString("bankCode", bankCode)
                putInt("maxExpDuration", maxExpDuration)
                putLong("maxAmount", maxAmount)
                // The check picks putParcelable or putSerializable by which interface
                // VellaRelCallbackModel implements. Either way the stored value is null, so the
                // key is present with a null value. If neither interface matches, the key is not
                // written.
                if (Parcelable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
                    putParcelable("vellarelCallbackModel", null as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
                    putSerializable("vellarelCallbackModel", null as? Serializable)
                }
            }
            return result
        }

    /**
     * Compares the six constructor values one at a time and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // isFromActivation and vellarelCallbackModel are constant, so they are left out of the
        // comparison.
        if (other !is ActionToEditVellarel) return false
        if (id != other.id) return false
        if (isEdit != other.isEdit) return false
        if (isRenew != other.isRenew) return false
        if (bankCode != other.bankCode) return false
        if (maxExpDuration != other.maxExpDuration) return false
        if (maxAmount != other.maxAmount) return false
        return true
    }

    /**
     * Uses the common multiply-by-31 scheme, where booleans add 1231 for true and 1237 for false.
     * The Long amount is folded to an Int by XORing its high and low halves: maxAmount 2^32+5
     * gives (2^32+5) xor 1, and toInt leaves 4. The fields match those in equals, so equal actions
     * hash alike.
     */
    override fun hashCode(): Int {
        // 38347 is the hash of the constant isFromActivation=false
        var result = BundleHelper.hashTimes(38347, 31, id) + if (isEdit) 1231 else 1237
        result = 31 * result + if (isRenew) 1231 else 1237
        result = 31 * result + (bankCode?.hashCode() ?: 0)
        result = 31 * result + maxExpDuration
        result = 31 * result + (maxAmount xor (maxAmount ushr 32)).toInt()
        return 31 * result
    }

    override fun toString(): String {
        // The two constant arguments are printed as fixed literals.
        return "ActionToEditVellarel(isFromActivation=false, id=$id, isEdit=$isEdit, isRenew=$isRenew, bankCode=$bankCode, maxExpDuration=$maxExpDuration, maxAmount=$maxAmount, vellarelCallbackModel=null)"
    }
}

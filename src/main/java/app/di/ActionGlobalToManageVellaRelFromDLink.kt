/*
 * Builds the navigation request that opens the direct-debit management screen after a deep link.
 * `arguments` packs three fixed flags, a null callback model and the optional direct-debit model
 * into a Bundle, and `actionId` names the navigation action. Equality, hashing and the text form
 * depend only on `directDebitModel`, because every other argument is fixed.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import java.io.Serializable
import androidx.core.os.bundleOf

class ActionGlobalToManageVellaRelFromDLink(val directDebitModel: DirectDebitAttrEntity?) : NavDirections {
    override val arguments: Bundle get() {
        // Both flags are false; this direction always comes from a deep
        // link, never from payment or activation.
        val bundle = bundleOf("isFromPayment" to false, "isFromActivation" to false)
        bundle.putBoolean("isFromDLink", true)
        // Each model is stored by the first interface its class implements, Parcelable first, then
        // Serializable. If its class implements neither, the key is left out of the bundle
        // entirely.
        if (!Parcelable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
            if (Serializable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
                bundle.putSerializable("vellarelCallbackModel", null as Serializable?)
            }
        } else {
            // The callback model slot is always written as null, so the key is present but holds
            // no value.
            bundle.putParcelable("vellarelCallbackModel", null as Parcelable?)
        }
        if (!Parcelable::class.java.isAssignableFrom(DirectDebitAttrEntity::class.java)) {
            if (Serializable::class.java.isAssignableFrom(DirectDebitAttrEntity::class.java)) {
                bundle.putSerializable("directDebitModel", directDebitModel as Serializable?)
            }
        } else {
            // A null `directDebitModel` passes the nullable cast and is stored as a null entry
            // under its key.
            bundle.putParcelable("directDebitModel", directDebitModel as Parcelable?)
        }
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_global_to_manage_d_debit_fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToManageVellaRelFromDLink) return false
        // Only `directDebitModel` is compared, since the flags and the callback model are the same
        // for every instance.
        return directDebitModel == other.directDebitModel
    }

    override fun hashCode(): Int {
        // The constant part covers the fixed flags and the null callback model.
        return 38078385 * 31 + (directDebitModel?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionGlobalToManageVellaRelFragment(isFromPayment=false, isFromActivation=false, isFromDLink=true, vellarelCallbackModel=null, directDebitModel=${directDebitModel})"
    }
}

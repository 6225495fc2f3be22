/*
 * Builds the navigation request for the same direct-debit management action when it is reached
 * from a payment flow. The caller supplies `isFromPayment` and an optional direct-debit model. The
 * activation and deep-link flags are fixed to false and the callback model is fixed to null.
 * `arguments` writes all five entries into a fresh Bundle, and `equals`, `hashCode` and `toString`
 * use only the two constructor values.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import java.io.Serializable

class ActionGlobalToManageVellaRelFromPayment(val isFromPayment: Boolean, val directDebitModel: DirectDebitAttrEntity?) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isFromPayment", isFromPayment)
        bundle.putBoolean("isFromActivation", false)
        bundle.putBoolean("isFromDLink", false)
        // Parcelable is tried before Serializable. A class that implements neither gets no entry
        // under that key.
        if (Parcelable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
            bundle.putParcelable("vellarelCallbackModel", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VellaRelCallbackModel::class.java)) {
            bundle.putSerializable("vellarelCallbackModel", null as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DirectDebitAttrEntity::class.java)) {
            bundle.putParcelable("directDebitModel", directDebitModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DirectDebitAttrEntity::class.java)) {
            bundle.putSerializable("directDebitModel", directDebitModel as Serializable?)
        }
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_global_to_manage_d_debit_fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToManageVellaRelFromPayment) return false
        if (isFromPayment != other.isFromPayment || directDebitModel != other.directDebitModel) return false
        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the standard Boolean hash values for true and false. The next two
        // steps fold in the two fixed false flags. With `isFromPayment` true, the result is
        // 1222575 before the model is added, and 961 times that gives 1174894575 for a null model.
        var result = if (isFromPayment) 1231 else 1237
        result = 31 * result + 1237
        result = 31 * result + 1237
        // 961 folds in the slot of the null callback model.
        result = 961 * result + (directDebitModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToManageVellaRelFragment(isFromPayment=${isFromPayment}, isFromActivation=false, isFromDLink=false, vellarelCallbackModel=null, directDebitModel=${directDebitModel})"
    }
}

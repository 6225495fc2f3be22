/*
 * Describes the navigation from the packages screen to the packages list screen, carrying the
 * payment callback model and four optional strings. Each read of arguments builds a fresh Bundle
 * from the five fields. equals and hashCode compare those same fields, so two directions built
 * with equal values are equal.
 */
package app.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionPackagesToPackagesPLP(
    val payModel: IpgCallBackModel?,
    val operator: String?,
    val simType: String?,
    val mobileNumber: String?,
    val packageType: String?,
) : NavDirections {
    /**
     * The action id is fixed; only the arguments bundle varies between instances.
     */
    override val actionId: Int get() = R.id.action_packages_fragment_to_packages_plp
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val avalueBundleAsBundle = Bundle()
            // payModel is stored as a Parcelable if IpgCallBackModel implements Parcelable,
            // otherwise as a Serializable; if it implements neither, the key is left out of the
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                avalueBundleAsBundle.putParcelable("payModel", payModel as Parcelable? )
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                avalueBundleAsBundle.putSerializable("payModel", payModel as Serializable? )
            }
            // Null strings are still put, so each of these four keys is present, possibly mapped
            // to null.
            avalueBundleAsBundle.putString("operator", operator)
            avalueBundleAsBundle.putString("simType", simType)
            avalueBundleAsBundle.putString("mobileNumber", mobileNumber)
            avalueBundleAsBundle.putString("packageType", packageType)
            return avalueBundleAsBundle
        }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPackagesToPackagesPLP) return false
        if (payModel != other.payModel) {
            return false
        }
        if (operator != other.operator) {
            return false
        }
        if (simType != other.simType) {
            return false
        }
        if (mobileNumber != other.mobileNumber) {
            return false
        }
        if (packageType != other.packageType) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // Fields are folded with multiplier 31, and a null field adds 0; for example, all-null
        // fields give a hash of 0.
        var result = payModel?.hashCode() ?: 0
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + (simType?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (packageType?.hashCode() ?: 0)
        return result
    }
    override fun toString() : String {
        // The text uses the label ActionPackagesFragmentToPackagesPLP rather than the class name.
        return "ActionPackagesFragmentToPackagesPLP(payModel=$payModel" +
                ", operator=$operator" +
                ", simType=$simType" +
                ", mobileNumber=$mobileNumber" +
                ", packageType=$packageType" +
                ")"
    }
}

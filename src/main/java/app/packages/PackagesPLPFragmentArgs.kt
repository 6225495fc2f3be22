/*
 * Holds the arguments of the packages list screen and rebuilds them from a Bundle. fromBundle
 * reads each key on its own. A missing payModel becomes null, and a missing operator, SIM type,
 * number or package type falls back to a fixed default. equals, hashCode and toString cover all
 * six fields, including displayFlag.
 */
package app.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class PackagesPLPFragmentArgs(
    val payModel: IpgCallBackModel?,
    val operator: String?,
    val simType: String?,
    val mobileNumber: String?,
    val packageType: String?,
    /** Set when the list was opened in its own activity: leaving it finishes the activity instead of popping back. */
    val displayFlag: Boolean = false
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackagesPLPFragmentArgs {
            // The class loader is set before any read so that the payment callback model, a class
            // outside the platform, can be unmarshalled from the Bundle.
            bundle.classLoader = PackagesPLPFragmentArgs::class.java.classLoader
            val payModel : IpgCallBackModel? = if (bundle.containsKey("payModel")) {
                // The model is read back with a plain get and a cast, whichever of Parcelable or
                // Serializable it implements. If it implements neither, fromBundle throws even
                // when the key is present.
                when {
                    Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                            Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java) -> bundle.get("payModel") as IpgCallBackModel?
                    else -> throw UnsupportedOperationException(
                        IpgCallBackModel::class.java.name
                            .plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            } else {
                null
            }
            return PackagesPLPFragmentArgs(
                payModel = payModel,
                operator = if (bundle.containsKey("operator")) bundle.getString("operator") else "MCI",
                simType = if (bundle.containsKey("simType")) bundle.getString("simType") else "PREPAID",
                mobileNumber = if (bundle.containsKey("mobileNumber")) bundle.getString("mobileNumber") else "",
                packageType = if (bundle.containsKey("packageType")) bundle.getString("packageType") else "DATA",
                displayFlag = bundle.getBoolean("displayFlag", false)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackagesPLPFragmentArgs) return false

        if (payModel != other.payModel) return false
        if (operator != other.operator) return false
        if (simType != other.simType) return false
        if (mobileNumber != other.mobileNumber) return false
        if (packageType != other.packageType) return false
        if (displayFlag != other.displayFlag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payModel?.hashCode() ?: 0
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + (simType?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (packageType?.hashCode() ?: 0)
        result = 31 * result + displayFlag.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackagesPLPFragmentArgs(" +
                "payModel=$payModel, " +
                "operator=$operator, " +
                "simType=$simType, " +
                "mobileNumber=$mobileNumber, " +
                "packageType=$packageType, " +
                "displayFlag=$displayFlag" +
                ")"
    }
}

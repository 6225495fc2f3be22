/*
 * Holds the arguments of the custom top-up amount screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key by name. validAmount and mnoImage are required keys, while the
 * payment model, phone number, operator, charge type and history amount fall back to defaults when
 * absent. A missing required key, or a null value for a non-null field, raises
 * IllegalArgumentException.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.topUp.DesiredAmountModel
import java.io.Serializable

data class TopUpCustomPDPAmountFragmentArgs(
    val validAmount: DesiredAmountModel,
    val mnoImage: String?,
    val paymentModel: IpgCallBackModel?=null,
    val phoneNumber: String = "",
    val operator: String = "",
    val chargeType: String = "",
    val historyAmount: String? = ""
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpCustomPDPAmountFragmentArgs {
            // The class loader is set before any read so that parcelable entries of this app's
            // classes can be unmarshalled.
            bundle.classLoader = TopUpCustomPDPAmountFragmentArgs::class.java.classLoader
            val paymentModel : IpgCallBackModel?
            paymentModel = if (bundle.containsKey("paymentModel")) {
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    // Either Parcelable or Serializable passes the check. The stored value is cast
                    // directly, so a null stored under the key gives a null payment model rather
                    // than an error.
                    bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return TopUpCustomPDPAmountFragmentArgs(paymentModel = paymentModel, phoneNumber = if (bundle.containsKey("phoneNumber")) {
                bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }, operator = if (bundle.containsKey("operator")) {
                bundle.getString("operator") ?: throw IllegalArgumentException("Argument \"operator\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }, chargeType = if (bundle.containsKey("chargeType")) {
                bundle.getString("chargeType") ?: throw IllegalArgumentException("Argument \"chargeType\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }, validAmount = if (bundle.containsKey("validAmount")) {
                if (Parcelable::class.java.isAssignableFrom(DesiredAmountModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DesiredAmountModel::class.java)) {
                    // Unlike paymentModel, a validAmount key that is present but holds null is
                    // rejected, because the field is non-null.
                    bundle.get("validAmount") as DesiredAmountModel? ?: throw IllegalArgumentException("Argument \"validAmount\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(DesiredAmountModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"validAmount\" is missing and does not have an android:defaultValue")
            }, mnoImage = if (bundle.containsKey("mnoImage")) {
                // mnoImage must be present as a key but may hold null, matching its nullable type.
                bundle.getString("mnoImage")
            } else {
                throw IllegalArgumentException("Required argument \"mnoImage\" is missing and does not have an android:defaultValue")
            }, historyAmount = if (bundle.containsKey("historyAmount")) {
                // A present key holding null gives null, while an absent key gives the empty
                // string, so the two cases stay distinguishable.
                bundle.getString("historyAmount")
            } else {
                ""
            })
        }
    }
}

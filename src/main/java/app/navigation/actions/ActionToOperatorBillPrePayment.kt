/*
 * Describes a navigation action to the bill input screen that carries a phone bill type, a phone
 * number and an optional payment callback model. The arguments getter packs these into a Bundle
 * and always adds isFromHistory as false and an empty alias. It picks Parcelable or Serializable
 * storage for each object argument by checking its type at runtime.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import java.io.Serializable

data class ActionToOperatorBillPrePayment (
    val phoneBillType: PhoneBillType,
    val phoneNumber: String,
    val paymentModel : IpgCallBackModel?,)
    : NavDirections {
    override val actionId get() = R.id.action_operatorBillPrePaymentFragment2_to_billInputScreenFragment2
    /**
     * Because this is a getter, every read builds a new Bundle.
     */
    override val arguments get() = Bundle().apply {
        putBoolean("isFromHistory",false)
        putString("alias","")
        // A null paymentModel stores a null value under the key. If the type is neither Parcelable
        // nor Serializable, the key is left out rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            putParcelable("paymentModel", this@ActionToOperatorBillPrePayment.paymentModel as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            putSerializable("paymentModel", paymentModel as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
            putParcelable("phoneBillType", phoneBillType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
            putSerializable("phoneBillType", phoneBillType as Serializable)
        } else {
            // Unlike paymentModel, phoneBillType is required, so an unsupported type fails here.
            throw UnsupportedOperationException(PhoneBillType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("phoneNumber", phoneNumber)
    }

    // Hashes as if isFromHistory = false and alias = "" were the leading fields
    override fun hashCode(): Int {
        var result = (phoneBillType.hashCode() + 1188757) * 31 + phoneNumber.hashCode()
        result = result * 31 + (paymentModel?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fixed isFromHistory and alias values, so the alias shows as nothing after its
     * equals sign.
     */
    override fun toString(): String =
        "ActionToOperatorBillPrePayment(isFromHistory=false, alias=, phoneBillType=" + phoneBillType +
                ", phoneNumber=" + phoneNumber + ", paymentModel=" + paymentModel + ')'
}

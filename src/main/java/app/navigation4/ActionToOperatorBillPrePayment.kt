/*
 * Navigation action to the operator bill pre-payment screen, carrying a history flag, alias, bill
 * type, phone number and optional payment model. Reading arguments builds a new Bundle; nullable
 * values are simply stored, but the required bill type must be storable or the read throws.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import java.io.Serializable

data class ActionToOperatorBillPrePayment(
    val isFromHistory: Boolean = false,
    val alias: String = "",
    val phoneBillType: PhoneBillType,
    val phoneNumber: String,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId: Int = R.id.action_to_operatorBillPrePayment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromHistory", this.isFromHistory)
            result.putString("alias", this.alias)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // phoneBillType is non-null, so these casts use the non-nullable form; unlike
            // paymentModel, a type that is neither Parcelable nor Serializable makes arguments
            // throw rather than skip the key.
            if (Parcelable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
                result.putParcelable("phoneBillType", this.phoneBillType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
                result.putSerializable("phoneBillType", this.phoneBillType as Serializable)
            } else {
                throw UnsupportedOperationException(PhoneBillType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("phoneNumber", this.phoneNumber)
            return result
        }
}

/*
 * Describes the navigation action to the operator bill prepayment screen. It carries a history
 * flag, an alias, a required bill type and phone number, and an optional payment callback model.
 * The navigation library obtains all five through arguments.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import java.io.Serializable

/**
 * isFromHistory and alias have defaults; phoneBillType and phoneNumber must always be supplied,
 * and paymentModel has no default even though it is nullable.
 */
data class ActionToOperatorBillPrePayment(
    val isFromHistory: Boolean = false,
    val alias: String = "",
    val phoneBillType: PhoneBillType,
    val phoneNumber: String,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId = R.id.actionToOperatorBillPrePayment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromHistory", this.isFromHistory)
            result.putString("alias", this.alias)
            // The nullable payment model is stored as Parcelable, else as Serializable, and is
            // silently left out if its class is neither.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // Unlike the payment model, phoneBillType is non-null, so non-null casts are used. An
            // enum class takes the Serializable branch, since every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
                result.putParcelable("phoneBillType", this.phoneBillType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhoneBillType::class.java)) {
                result.putSerializable("phoneBillType", this.phoneBillType as Serializable)
            } else {
                // Thrown on each read of arguments, not at construction, so a type implementing
                // neither interface only fails when navigation is attempted.
                throw UnsupportedOperationException(PhoneBillType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("phoneNumber", this.phoneNumber)
            return result
        }
}

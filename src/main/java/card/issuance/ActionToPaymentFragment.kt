/*
 * Describes the navigation action to the payment screen, carrying one payment model and a fixed
 * isFromHome of false. The model goes into the Bundle as Parcelable when its class allows it,
 * otherwise as Serializable. Equality rests on the model alone, while the hash and the string also
 * fold in the constant flag.
 */
package card.issuance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionToPaymentFragment(
    paymentModel: PaymentModelEntity
) : NavDirections {
    val paymentModel: PaymentModelEntity = paymentModel

    override val actionId: Int get() {
        return R.id.action_to_paymentFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
            bundle.putParcelable("paymentModel", paymentModel as Parcelable?)
        } else {
            // The check runs on each read of arguments, not at construction, so an unsupported
            // model type fails only when the Bundle is built.
            if (!Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                throw UnsupportedOperationException(
                    PaymentModelEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("paymentModel", paymentModel as Serializable?)
        }
        bundle.putBoolean("isFromHome", false)
        return bundle
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as ActionToPaymentFragment
        if (paymentModel != that.paymentModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        // false.hashCode() is 1237, so the result is 31 times the model's hash plus 1237.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionToPaymentFragment(")
        sb.append("paymentModel=")
        sb.append(paymentModel)
        sb.append(", ")
        sb.append("isFromHome=")
        sb.append(false)
        sb.append(")")
        return sb.toString()
    }
}

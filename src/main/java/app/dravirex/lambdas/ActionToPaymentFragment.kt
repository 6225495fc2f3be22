/*
 * Navigation directions to the payment screen carrying a required payment model plus a constant
 * isFromHome flag of false. Equality depends only on the model.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPaymentFragment(
    val paymentModel: PaymentModelEntity
) : NavDirections {
    override val actionId = R.id.action_carServiceFragment_to_paymentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike the nullable arguments in the other directions, a model type that is neither
            // Parcelable nor Serializable is an error here. Reading arguments then throws
            // UnsupportedOperationException instead of omitting the key.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    throw UnsupportedOperationException(
                        PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            }
            result.putBoolean("isFromHome", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPaymentFragment) return false
        if (this.paymentModel != other.paymentModel) return false

        return true
    }

    override fun hashCode(): Int {
        // 1237 is false.hashCode() for the constant flag. For example, a model hash of 10 gives
        // 10*31 + 1237 = 1547.
        return this.paymentModel.hashCode() * 31 + 1237
    }

    override fun toString(): String {
        return "ActionCarServiceFragmentToPaymentFragment(paymentModel=${this.paymentModel}, isFromHome=false)"
    }
}

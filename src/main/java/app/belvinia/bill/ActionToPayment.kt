/*
 * Navigation directions to the payment destination that carry one payment model. The arguments
 * getter builds a fresh Bundle on each read, holding the model under "paymentModel" and an
 * isFromHome flag that is always false. Equality and hashing look only at the model, so two
 * instances with equal models are treated as the same action.
 */
package app.belvinia.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionToPayment(
    val paymentModel: PaymentModelEntity,
) : NavDirections {

    override val actionId: Int = R.id.action_to_payment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable; if the entity type implements neither,
            // every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentModelEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromHome", false)
            return result
        }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        // 1237 is Boolean.hashCode(false), which folds in the constant isFromHome flag.
        result = 31 * result + 1237
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPayment) return false
        if (this.paymentModel != other.paymentModel) return false

        return true
    }

    override fun toString(): String {
        return "ActionToPayment(paymentModel=$paymentModel, isFromHome=${false})"
    }
}

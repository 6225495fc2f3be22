/*
 * Describes a navigation action from the passport screen to payment, carrying one payment model.
 * The arguments bundle is rebuilt on each read. Equality, hashing and text all treat isFromHome as
 * a fixed false, so two instances match exactly when their payment models are equal.
 */
package app.passport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionPassportToPayment(
    private val paymentModel: PaymentModelEntity,
) : NavDirections {
    override val actionId = 2131362064

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                // Parcelable is checked before Serializable, so a model implementing both is
                // stored with putParcelable. A model implementing neither throws only when the
                // arguments are read, not at construction.
                Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java) -> {
                    result.putParcelable("paymentModel", this.paymentModel as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java) -> {
                    result.putSerializable("paymentModel", this.paymentModel as Serializable)
                }
                else -> throw UnsupportedOperationException(PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromHome", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPassportToPayment) return false

        if (paymentModel != other.paymentModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        // The false term adds the same constant for every instance, so only paymentModel tells
        // hashes apart, in line with equals.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPassportFragmentToPaymentFragment(" +
               "paymentModel=$paymentModel, " +
               "isFromHome=false)"
    }
}

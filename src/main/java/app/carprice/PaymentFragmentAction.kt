/*
 * Describes a navigation to the payment screen, carrying a payment model and a fixed false
 * isFromHome flag. arguments stores the model as a Parcelable when its class implements
 * Parcelable, otherwise as a Serializable. It throws UnsupportedOperationException when the class
 * is neither. The check is made on the declared class, so every read takes the same branch.
 */
package app.carprice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class PaymentFragmentAction(val paymentModel: PaymentModelEntity) : NavDirections {
    override val arguments: Bundle get() {
        val __result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is written as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)
        ) {
            __result.putParcelable("paymentModel", this.paymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
            __result.putSerializable("paymentModel", this.paymentModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                PaymentModelEntity::class.java.getName()
                        + " must implement Parcelable or Serializable or must" +
                        " be an Enum."
            )
        }
        __result.putBoolean("isFromHome", false)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PaymentFragmentAction
        if (paymentModel != other.paymentModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        // The constant flag only shifts the hash, so the result is 31 * paymentModel.hashCode() +
        // false.hashCode(), and equality rests on paymentModel alone.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToPaymentFragment(paymentModel=${paymentModel}, isFromHome=false)"
    }

    override val actionId: Int get() = R.id.actionToPaymentFragment
}

/*
 * Builds the navigation action to the payment screen, carrying one payment model. arguments stores
 * the model as Parcelable if its class implements that interface, otherwise as Serializable, and
 * always adds isFromHome=false. Equality and hashing depend on the model alone.
 */
package app.qrscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionToPayment(val paymentModel: PaymentModelEntity) : NavDirections {


    override val actionId: Int = R.id.action_to_payment

    override val arguments: Bundle
        get() {

            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else {
                // If neither interface applies, reading arguments fails with
                // UnsupportedOperationException instead of building a bundle without the model.
                if (!Serializable::class.java.isAssignableFrom(
                        PaymentModelEntity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            }
            result.putBoolean("isFromHome", false)
            return result
        }

    /**
     * Two actions are equal when they are the same class and their payment models are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            val that = other as ActionToPayment
            if (paymentModel == that.paymentModel) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // false.hashCode() is 1237, so a model hashing to 1 gives 31 * 1 + 1237 = 1268.
        return 31 * paymentModel.hashCode() + false.hashCode()
    }

    override fun toString(): String {
        return "ActionToPayment(paymentModel=" + paymentModel + ", isFromHome=false)"
    }
}

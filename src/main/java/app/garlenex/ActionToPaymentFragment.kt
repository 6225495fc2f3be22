/*
 * Directions for the payment action, carrying a required PaymentModelEntity and a fixed isFromHome
 * of false. Equality uses the model only, while hashCode also mixes in 1237, the Boolean.hashCode
 * of that false flag, to match toString.
 */
package app.garlenex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionToPaymentFragment(val paymentModel: PaymentModelEntity) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPaymentFragment) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        result = 31 * result + 1237
        return result
    }

    override val actionId: Int get() = 2131361973

    override val arguments: Bundle get() {
            val result = Bundle()
            // A model class that is neither Parcelable nor Serializable makes every read of
            // arguments throw UnsupportedOperationException instead of leaving the key out.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
            result.putParcelable("paymentModel", this.paymentModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
            result.putSerializable("paymentModel", this.paymentModel as Serializable)
                } else {
                throw UnsupportedOperationException(PaymentModelEntity::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        // isFromHome is written as false on every read.
        result.putBoolean("isFromHome", false)
            return result
        }

    override fun toString(): String {
        return "ActionToPaymentFragment(paymentModel=$paymentModel, isFromHome=false)"
    }
}

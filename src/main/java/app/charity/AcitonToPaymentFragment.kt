/*
 * Wraps a payment model and a from-home flag as a navigation action, and builds a new argument
 * Bundle each time arguments is read.
 */
package app.charity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class AcitonToPaymentFragment(
        val paymentModel : PaymentModelEntity,
        val isFromHome : Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_PaymentFragment
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check runs on the declared class, so Parcelable wins when the type implements
            // both; if it implements neither, reading arguments throws, while building the action
            // does not.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentModelEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is always written, false unless given.
            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }
}

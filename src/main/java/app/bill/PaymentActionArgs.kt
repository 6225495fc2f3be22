/*
 * Builds the navigation action to the payment screen, putting the payment model into the argument
 * Bundle next to a fixed isFromHome value of false.
 */
package app.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class PaymentActionArgs(
    val paymentModel: PaymentModelEntity,
) : NavDirections {
    override val actionId: Int get() = R.id.actionToPayment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The entity class is tested at run time to choose the put call. If it is neither
        // Parcelable nor Serializable, reading arguments throws UnsupportedOperationException, so
        // navigating with this action fails at that point.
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

    // Includes the fixed isFromHome value
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + false.hashCode()

    /**
     * Also reports the fixed isFromHome value, matching the Bundle contents.
     */
    override fun toString(): String = "ActionToPayment(paymentModel=" + paymentModel + ", isFromHome=false)"
}

/*
 * Navigation directions to the payment screen, carrying the payment model and whether the flow
 * started from home.
 */
package app.car.violation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPayment(
    val paymentModel: PaymentModelEntity,
    val isFromHome: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.actionToPayment
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean(
                "isFromHome",
                this@ActionToPayment.isFromHome
            )
            // The check is on the class, not the instance, so Parcelable wins when both apply; if
            // neither does, the exception is thrown each time arguments is read, not when the
            // directions are created.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                putParcelable(
                    "paymentModel",
                    this@ActionToPayment.paymentModel as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                putSerializable(
                    "paymentModel",
                    this@ActionToPayment.paymentModel as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must"
                            + " be an Enum."
                )
            }
        }
}

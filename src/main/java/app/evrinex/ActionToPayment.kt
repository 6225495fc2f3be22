/*
 * Navigation directions for the payment destination, whose bundle holds the payment model and a
 * fixed isFromHome flag. The model is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable. Reading arguments throws UnsupportedOperationException if the class
 * implements neither.
 */
package app.evrinex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPayment(val paymentModel: PaymentModelEntity) :
    NavDirections {
    override val actionId: Int = 2131361972

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable(
                    "paymentModel",
                    this.paymentModel as Parcelable
                )
            } else {
                if (!Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    throw UnsupportedOperationException(
                        PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable(
                    "paymentModel",
                    this.paymentModel as Serializable
                )
            }

            result.putBoolean("isFromHome", false)
            return result
        }

    // isFromHome is always false
    override fun hashCode(): Int {
        // equals is the data-class default on paymentModel, and this hash stays consistent with
        // it. For a model hash h the result is 31 * h + 1237, since false hashes to 1237.
        var result = paymentModel.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String = "ActionToPayment(paymentModel=$paymentModel, isFromHome=false)"
}

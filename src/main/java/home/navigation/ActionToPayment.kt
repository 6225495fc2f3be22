/*
 * Builds directions to R.id.action_to_payment_fragment that pass a non-null PaymentModelEntity
 * under "paymentModel" and an isFromHome flag fixed to true. Only paymentModel is a field, so
 * equals compares it alone.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionToPayment(
    val paymentModel: PaymentModelEntity,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_payment_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isFromHome", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPayment) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    /**
     * Hashes both values as a data class would, where 1231 is java.lang.Boolean.hashCode for the
     * constant true. A model hashing to 5 gives 5*31+1231 = 1386.
     */
    override fun hashCode(): Int = (paymentModel.hashCode()) * 31 + 1231

    override fun toString(): String = "ActionToPayment(paymentModel=$paymentModel, isFromHome=true)"
}

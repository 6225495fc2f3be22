/*
 * Navigation action from the negative score screen to the payment screen, carrying one payment
 * model and an isFromHome flag that is fixed at false. Because it is a data class, its generated
 * equals compares only paymentModel, the single constructor property.
 */
package app.ui.coroutines

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPaymentFragment(val paymentModel: PaymentModelEntity) : NavDirections {
    override val actionId: Int
        get() = R.id.action_drivingNegativeScoreFragment_to_paymentFragment

    val isFromHome = false

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle method depends on which interface PaymentModelEntity implements. If it
            // implements neither, every read of arguments throws UnsupportedOperationException
            // instead of building a Bundle.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    throw UnsupportedOperationException(PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            }

            result.putBoolean("isFromHome", this.isFromHome)
            return result
        }

    override fun hashCode(): Int {
        var result = paymentModel.hashCode()
        result = 31 * result + isFromHome.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDrivingNegativeScoreFragmentToPaymentFragment(paymentModel=" + paymentModel + ", isFromHome=" + isFromHome + ")"
    }
}

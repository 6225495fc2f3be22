/*
 * Describes a navigation action that carries one payment model. arguments builds a new Bundle on
 * each access. hashCode folds in the fixed isFromHome flag, yet it still agrees with the
 * data-class equals, which compares only paymentModel.
 */
package privoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class PaymentFragmentAction(val paymentModel: PaymentModelEntity) : NavDirections {
    override val arguments: Bundle
        get() {
            val resultData = Bundle().apply {
                // The storage form follows the interfaces PaymentModelEntity implements. If it
                // implements neither, reading arguments throws UnsupportedOperationException, so
                // the failure appears when arguments is read, not when the action is constructed.
                if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    putParcelable("paymentModel", paymentModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    putSerializable("paymentModel", paymentModel as Serializable)
                } else {
                    throw  UnsupportedOperationException(PaymentModelEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putBoolean("isFromHome", false)
            }
            return resultData
        }

    override val actionId: Int
        get() = R.id.action_walletChargeFragment_to_paymentFragment

    // isFromHome is always false
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "ActionToPayment(paymentModel=$paymentModel, isFromHome=false)"

}

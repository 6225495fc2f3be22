/*
 * Builds the arguments for leaving the driving license screen for the payment screen, with the
 * payment model under paymentModel and isFromHome fixed to false. hashCode and toString are
 * overridden so the fixed flag shows in them, while equality still rests on paymentModel alone,
 * which keeps equal objects at equal hash codes.
 */
package app.drivinglicense.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionDrivingLicenseFragmentToPaymentFragment(
    val paymentModel: PaymentModelEntity
): NavDirections {
    override val actionId: Int = R.id.action_drivingLicenseFragment_to_paymentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, and if the model class is neither, reading
            // arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
                    throw UnsupportedOperationException(
                        PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("paymentModel", this.paymentModel as Serializable)
            }
            result.putBoolean("isFromHome", false)
            return result
        }

    // isFromHome is always false for this action
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + false.hashCode()

    /**
     * Lists isFromHome even though it is not a property, so the text matches what the Bundle
     * holds.
     */
    override fun toString(): String =
        "ActionDrivingLicenseFragmentToPaymentFragment(paymentModel=$paymentModel, isFromHome=false)"
}

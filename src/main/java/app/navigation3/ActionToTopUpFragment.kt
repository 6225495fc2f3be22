/*
 * Describes navigation along action_to_topUpFragment with an optional title and payment model. The
 * Bundle also always carries isFromPayment as false and a null desiredPaymentResult. That null
 * result goes through the Parcelable or Serializable path depending on the class of
 * PaymentNavigationResul. hashCode folds these constants in after the two real fields, while
 * equals compares only title and paymentModel.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import java.io.Serializable

class ActionToTopUpFragment(
    public val title: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_topUpFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putBoolean("isFromPayment", false)
            // Only the key is written here, holding null, and the cast just selects which Bundle
            // setter is used. If PaymentNavigationResul is neither type, the key is absent.
            if (Parcelable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
                result.putParcelable("desiredPaymentResult", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
                result.putSerializable("desiredPaymentResult", null as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }

    /**
     * The order is title, paymentModel, then 1237 for the false flag and a final multiply for the
     * null result. With both fields null this yields 1237 × 31 = 38347.
     */
    public override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        result = 31 * result + 1237
        // desiredPaymentResult is always null
        result = 31 * result
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToTopUpFragment) return false
        if (title != other.title) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    public override fun toString(): String =
        "ActionToTopUpFragment(title=$title, paymentModel=$paymentModel, isFromPayment=false, desiredPaymentResult=null)"
}

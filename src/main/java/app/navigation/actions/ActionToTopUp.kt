/*
 * Carries a title and an optional payment callback model for the top-up action. Each arguments
 * read builds a new Bundle that also sets isFromPayment to false and desiredPaymentResult to null.
 * equals, hashCode and toString are written by hand, and only title and paymentModel can differ
 * between instances.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import java.io.Serializable

class ActionToTopUp(
    val title: String?,
    val paymentModel: IpgCallBackModel? = null,
) : NavDirections {

    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", paymentModel as Serializable?)
            }
            putBoolean("isFromPayment", false)
            if (Parcelable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
                // The null is still put so that the key is present in the Bundle. The Parcelable
                // or Serializable check only decides which put method stores it.
                putParcelable("desiredPaymentResult", null)
            } else if (Serializable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
                putSerializable("desiredPaymentResult", null as Serializable?)
            }
            putString("title", title)
        }
    }

    override val actionId: Int get() {
        return R.id.action_to_topup

    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionToTopUp

        if (title != other.title) return false
        if (paymentModel != other.paymentModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        // isFromPayment is always false and desiredPaymentResult always null
        result = 31 * result + false.hashCode()
        // This step stands for desiredPaymentResult. Its null hash adds 0, so the step only
        // multiplies the running result by 31.
        result = 31 * result
        return result
    }
    override fun toString(): String {
        return "ActionToTopUp(title=$title, paymentModel=$paymentModel, isFromPayment=false, desiredPaymentResult=null)"
    }

}

/*
 * Navigation action to the top-up screen, carrying a title and an optional payment model. Every
 * read of arguments also writes isFromPayment=false and desiredPaymentResult=null, so the
 * destination receives both keys even though callers cannot set them. equals covers the two fields
 * only, while hashCode and toString also fold in the fixed values.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import java.io.Serializable

public class ActionToTopUpFragment(
    public val title: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.actionToTopUpFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle writer is picked by whether IpgCallBackModel is Parcelable or
            // Serializable; if it is neither, no paymentModel key is written.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putBoolean("isFromPayment", false)
            // The value is always null, so this branch only decides which Bundle method stores the
            // null. If PaymentNavigationResul is neither Parcelable nor Serializable,
            // desiredPaymentResult is not written at all.
            if (Parcelable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
                result.putParcelable("desiredPaymentResult",
                        null)
            } else if (Serializable::class.java.isAssignableFrom(PaymentNavigationResul::class.java)) {
                result.putSerializable("desiredPaymentResult",
                        null)
            }
            result.putString("title", this.title)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != ActionToTopUpFragment::class) return false

        other as ActionToTopUpFragment
        if (this.title != other.title) return false
        if (this.paymentModel != other.paymentModel) return false
        return true
    }

    public override fun hashCode(): Int {
        // Order follows the constructor and then the fixed values: title, paymentModel, a constant
        // for isFromPayment, then the always-null desiredPaymentResult.
        var result = this.title?.hashCode() ?: 0
        result = 31 * result + (this.paymentModel?.hashCode() ?: 0)
        result = 31 * result + 1237
        // The null desiredPaymentResult adds 0, so only the multiply remains. With title and
        // paymentModel null the steps give 0, 0, 1237, then 38347.
        result = 31 * result
        return result
    }

    public override fun toString(): String =
        "ActionToTopUpFragment(title=${this.title}, paymentModel=${this.paymentModel}," +
                " isFromPayment=false, desiredPaymentResult=null)"
}

/*
 * Navigation action to the credit card reissue result screen, always sent with isSuccess=true and
 * the payment model passed in. The flag goes into every Bundle but is not a field, so equality and
 * hashing depend on paymentModel alone.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToSuccessOfCreditCardReissueFragment(
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.actionToSuccessOfCreditCardReissueFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isSuccess", true)
            // Parcelable is tried before Serializable; if IpgCallBackModel implements neither, the
            // Bundle holds only isSuccess.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can compare equal.
        if (other == null || other::class != ActionToSuccessOfCreditCardReissueFragment::class) return false

        other as ActionToSuccessOfCreditCardReissueFragment
        if (this.paymentModel != other.paymentModel) return false
        return true
    }

    public override fun hashCode(): Int {
        // Fixed starting value standing in for the constant flag. With a null paymentModel the
        // result is 31*1231+0 = 38161.
        var result = 1231
        result = 31 * result + (this.paymentModel?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ActionToSuccessOfCreditCardReissueFragment(isSuccess=true, paymentModel=$paymentModel)"
}

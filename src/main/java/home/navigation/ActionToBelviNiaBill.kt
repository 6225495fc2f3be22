/*
 * Describes one navigation to R.id.action_to_BillPaymentFragment that carries an optional
 * IpgCallBackModel. The navigation library reads actionId and arguments, while equals, hashCode
 * and toString depend on paymentModel alone.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToBelviNiaBill(
    val paymentModel: IpgCallBackModel?,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_BillPaymentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The model's class picks the Bundle method, with Parcelable checked before
            // Serializable. A null model is still stored under "paymentModel". If neither type
            // matches, the Bundle is returned empty.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToBelviNiaBill) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    override fun hashCode(): Int = paymentModel.hashCode()

    override fun toString(): String = "ActionToBelviNiaBIllFragment(paymentModel=$paymentModel)"
}

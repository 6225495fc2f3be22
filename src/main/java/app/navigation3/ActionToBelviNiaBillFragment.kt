/*
 * Describes one navigation step along action_to_belviNiaBIllFragment that carries one optional
 * payment model. The navigation library reads actionId and arguments to perform the step. The
 * arguments getter builds a fresh Bundle on every read. equals, hashCode and toString depend only
 * on paymentModel, so two instances with equal models compare equal.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToBelviNiaBillFragment(
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_belviNiaBIllFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The class check picks Parcelable first and Serializable second. If IpgCallBackModel
            // is neither, no paymentModel key is written.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    public override fun hashCode(): Int = paymentModel?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToBelviNiaBillFragment) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    public override fun toString(): String = "ActionToBelviNiaBIllFragment(paymentModel=$paymentModel)"
}

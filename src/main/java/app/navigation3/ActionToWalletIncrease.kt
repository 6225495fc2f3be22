/*
 * Describes navigation along action_to_walletIncrease with an optional title and payment model.
 * Both values are written to the Bundle and both are used by equals, hashCode and toString.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToWalletIncrease(
    public val title: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_walletIncrease

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // paymentModel is stored before title. The runtime class check picks Parcelable first,
            // then Serializable, and writes nothing under the key if neither fits.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }

    /**
     * Combines title then paymentModel with multiplier 31, so moving a value from one field to the
     * other changes the hash. Two nulls give 0.
     */
    public override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToWalletIncrease) return false
        if (title != other.title) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    public override fun toString(): String = "ActionToWalletIncrease(title=$title, paymentModel=$paymentModel)"
}

/*
 * Describes the navigation action to the debts screen. It carries the organize flag, the credit
 * account and balance ids, an optional payment callback model, and a count argument fixed at 0.
 * arguments writes all five keys into a new Bundle. hashCode and toString are written by hand so
 * they include the fixed count alongside the four constructor properties.
 */
package home.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public data class ActionToDebtsFragment(
    public val isOrganizeUser: Boolean,
    public val creditAccountId: String,
    public val balanceId: String,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_toDebts

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            // creditAccountId and balanceId are non-null, so those keys always hold a string,
            // while paymentModel may be stored as null.
            result.putBoolean("isOrganizeUser", this.isOrganizeUser)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("creditAccountId", this.creditAccountId)
            result.putString("balanceId", this.balanceId)
            // count is not a constructor property, so every instance passes 0 and callers cannot
            // set it.
            result.putInt("count", 0)
            return result
        }

    // count is always 0, so it only adds a final factor of 31
    public override fun hashCode(): Int {
        // A null paymentModel contributes 0. Example: if the first three steps give 5, a null
        // model yields 5*31+0 = 155, and the final multiply returns 4805.
        var result = isOrganizeUser.hashCode()
        result = result * 31 + creditAccountId.hashCode()
        result = result * 31 + balanceId.hashCode()
        result = result * 31 + (paymentModel?.hashCode() ?: 0)
        return result * 31
    }

    /**
     * count=0 is listed so the text names the same five arguments that arguments writes.
     */
    public override fun toString(): String =
        "ActionToDebtsFragment(isOrganizeUser=$isOrganizeUser, creditAccountId=$creditAccountId, " +
            "balanceId=$balanceId, paymentModel=$paymentModel, count=0)"
}

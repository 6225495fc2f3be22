/*
 * Navigation directions for the debts action, which pack the user flag, the account and balance
 * ids, the count and an optional payment model into the argument bundle.
 */
package app.prilera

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
    public val paymentModel: IpgCallBackModel? = null,
    public val count: Int,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.actionToDebtsFragment

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            result.putBoolean("isOrganizeUser", this.isOrganizeUser)
            // The model's class decides how it is stored: Parcelable is checked first, then
            // Serializable, and if it is neither, no paymentModel entry is written at all.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                // A null model, which is the default, is still stored under the key as null.
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("creditAccountId", this.creditAccountId)
            result.putString("balanceId", this.balanceId)
            result.putInt("count", this.count)
            return result
        }
}

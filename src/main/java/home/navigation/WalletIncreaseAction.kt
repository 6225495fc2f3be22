/*
 * Describes navigation to the wallet increase screen with an optional title and paymentModel. Both
 * are written into a new Bundle on each read of arguments. Equality and hashCode are the data
 * class defaults.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class WalletIncreaseAction(
    val title: String?,
    val paymentModel: IpgCallBackModel?,
) : NavDirections {
    override val actionId: Int = com.telnorio.ewano.R.id.action_to_walletIncrease

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // paymentModel goes in as Parcelable first, then as Serializable. If IpgCallBackModel
            // is neither, only title is written, and a null title is still stored under its key.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }

    override fun toString(): String =
        "ActionToWalletIncrease(title=" + title + ", paymentModel=" + paymentModel + ")"
}

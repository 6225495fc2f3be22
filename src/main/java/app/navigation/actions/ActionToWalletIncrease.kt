/*
 * Navigation action to the wallet increase screen. arguments builds a new Bundle with an optional
 * payment callback model and the nullable title. Data class equality compares those two values.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToWalletIncrease(
    val title: String?,
    val paymentModel: IpgCallBackModel? = null
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            // A payment model type that is neither Parcelable nor Serializable is left out of the
            // Bundle rather than raising an error.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", this@ActionToWalletIncrease.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", this@ActionToWalletIncrease.paymentModel as Serializable?)
            }
            putString("title", this@ActionToWalletIncrease.title)
        }
    }
    override val actionId: Int get() = R.id.action_to_wallet_increase_fragment
}

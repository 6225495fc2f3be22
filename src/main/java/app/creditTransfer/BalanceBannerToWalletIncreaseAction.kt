/*
 * Builds the navigation action from the balance banner to the wallet-increase destination,
 * carrying a nullable title and a payment model argument that is always null. Equality, hash and
 * text form depend on the title alone.
 */
package app.creditTransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class BalanceBannerToWalletIncreaseAction(
    val title: String?
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_balanceBannerFragment_to_walletIncreaseFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", title)
        // The null payment model is written with the Bundle call that matches IpgCallBackModel's
        // type, with Parcelable checked first. If the class is neither Parcelable nor
        // Serializable, the key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java))
            result.putParcelable("paymentModel", null) else if (Serializable::class.java.isAssignableFrom(
                IpgCallBackModel::class.java
            )
        )
            result.putSerializable("paymentModel", null)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceBannerToWalletIncreaseAction) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // paymentModel is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ActionBalanceBannerToWalletIncreaseFragment(title=$title, paymentModel=null)"
    }
}

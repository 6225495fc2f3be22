/*
 * Navigation directions to the scanner destination that carry an optional title. Each read of
 * arguments builds a new Bundle holding a null "paymentModel" entry (written only if the callback
 * model type is Parcelable or Serializable), isFromUtilityBill set to true, and the title.
 * Equality and hashing depend on the title alone.
 */
package app.belvinia.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToScannerFragment(
    val title: String?,
) : NavDirections {

    override val actionId: Int = R.id.action_to_scannerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The payment model of this action is always null
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", null)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", null)
            }
            result.putBoolean("isFromUtilityBill", true)
            result.putString("title", this.title)
            return result
        }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // This extra multiply by 31 adds nothing, which matches the always-null payment model
        // hashing to 0. 1231 is Boolean.hashCode(true) for the constant flag, so a null title
        // gives 0, then 0, then 1231.
        result = 31 * result
        result = 31 * result + 1231
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToScannerFragment) return false
        if (this.title != other.title) return false

        return true
    }

    override fun toString(): String {
        return "ActionToScannerFragment(title=$title, paymentModel=null, isFromUtilityBill=${true})"
    }
}

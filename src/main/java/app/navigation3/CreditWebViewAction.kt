/*
 * Describes the navigation to the credit web view destination as NavDirections, carrying only a
 * URL and a timer value, while every other argument it puts is fixed. The argument bundle is
 * rebuilt from those two fields on each read. equals, hashCode and toString all depend on the same
 * pair, so two actions with the same URL and timer compare equal and hash alike.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class CreditWebViewAction(url: String, timerValue: Long) : NavDirections {
    private val url: String
    public val timerValue: Long
    init {
        this.url = url
        this.timerValue = timerValue
    }

    public override val actionId: Int
        get() = R.id.actionToMoreHostFragmentToCreditWebViewFrg

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Keys with fixed null, empty or false values are still put, so the bundle holds the
            // same keys that toString lists.
            result.putString("creditStatus", null)
            result.putString("url", this.url)
            result.putString("title", "")
            result.putBoolean("hasPayment", false)
            result.putBoolean("ipgPaymentStatus", false)
            // The payment model is always null. The check only picks putParcelable or
            // putSerializable by how IpgCallBackModel is declared, and the key is left out if it
            // is neither.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", null)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", null)
            }
            result.putLong("timerValue", this.timerValue)
            result.putString("baseCallBackUrl", "")
            result.putString("clientId", null)
            return result
        }

    /**
     * Only url and timerValue are compared, because every other argument is constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CreditWebViewAction && url == other.url && timerValue == other.timerValue) {
                return true
            }
            return false
        }
        return true
    }

    // Hash over all navigation arguments, with the fixed ones folded into the multipliers
    override fun hashCode(): Int {
        val result = ((url.hashCode() * 961 + 1237) * 31 + 1237) * 961
        // The timer is folded to an Int, as Long.hashCode does. For example, a timerValue of 5
        // gives 5 xor 0 = 5, while a value above 2^32 has its high 32 bits mixed into the low ones
        // before the cast.
        return (result + (timerValue xor (timerValue ushr 32)).toInt()) * 961
    }

    override fun toString(): String {
        return "ActionToMoreHostFragmentToCreditWebViewFrg(creditStatus=null, url=" + url +
            ", title=, hasPayment=false, ipgPaymentStatus=false, paymentModel=null, timerValue=" + timerValue +
            ", baseCallBackUrl=, clientId=null)"
    }
}

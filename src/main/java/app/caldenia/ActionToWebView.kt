/*
 * Navigation action that opens the web-view destination with a timer, URL, title, code and an
 * optional callback URL and client id. Its arguments bundle also carries fixed payment values: no
 * payment, a false status and a null payment model. equals, hashCode and toString cover the same
 * fields and treat the fixed values as constants.
 */
package app.caldenia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToWebView(
    val timerValue: Long,
    val url: String,
    val title: String,
    val code: String,
    val baseCallBackUrl: String?,
    val clientId: String?
) : NavDirections {

    override val actionId: Int
        get() {
            return R.id.actionToWebView
        }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putBoolean("hasPayment", false)
            bundle.putBoolean("ipgPaymentStatus", false)
            // The null payment model is stored with putParcelable or putSerializable, depending on
            // which interface IpgCallBackModel implements; if it implements neither, the key is
            // left out.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                bundle.putParcelable("paymentModel", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                bundle.putSerializable("paymentModel", null as Serializable?)
            }
            bundle.putLong("timerValue", timerValue)
            bundle.putString("baseCallBackUrl", baseCallBackUrl)
            bundle.putString("clientId", clientId)
            bundle.putString("code", code)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as ActionToWebView

        if (url != that.url) return false
        if (title != that.title) return false
        if (code != that.code) return false
        if (null != null) return false
        if (timerValue != that.timerValue) return false
        if (baseCallBackUrl != that.baseCallBackUrl) return false
        return clientId == that.clientId
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + code.hashCode()
        // 1237 is the standard Java hash of false, used here and on the next line for hasPayment
        // and ipgPaymentStatus; the line after adds 0 for the null payment model.
        result = 31 * result + 1237
        result = 31 * result + 1237
        result = 31 * result + 0
        // Folds the 64-bit timer into 32 bits: for timerValue 4294967297 the high and low words
        // are both 1, the xor gives 4294967296, and toInt() leaves 0.
        result = 31 * result + (timerValue xor (timerValue ushr 32)).toInt()
        result = 31 * result + (baseCallBackUrl?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToWebView(url=$url, title=$title, code=$code, hasPayment=false, ipgPaymentStatus=false, paymentModel=null, timerValue=$timerValue, baseCallBackUrl=$baseCallBackUrl, clientId=$clientId)"
    }
}

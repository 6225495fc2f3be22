/*
 * Describes the navigation to the web view destination as NavDirections. It holds a URL, title,
 * code and timer value, plus an optional callback base URL and client id. The argument bundle is
 * rebuilt from these fields on each read, with the payment model always put as null. equals
 * compares all six fields and hashCode combines the same six, so equal actions hash alike.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class WebViewAction(timerValue: Long, url: String, title: String, code: String, baseCallBackUrl: String?, clientId: String?) : NavDirections {
    private val url: String
    private val title: String
    private val code: String
    public val timerValue: Long
    private val baseCallBackUrl: String?
    private val clientId: String?
    init {
        this.url = url
        this.title = title
        this.code = code
        this.timerValue = timerValue
        this.baseCallBackUrl = baseCallBackUrl
        this.clientId = clientId
    }

    public override val actionId: Int
        get() = R.id.actionToWebView

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            // The payment model is null either way. How IpgCallBackModel is declared only picks
            // the Bundle method, and the key is omitted if the type is neither Parcelable nor
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", null)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", null)
            }
            result.putLong("timerValue", this.timerValue)
            // The nullable fields are put as they are, so these keys may hold null in the bundle.
            result.putString("baseCallBackUrl", this.baseCallBackUrl)
            result.putString("clientId", this.clientId)
            result.putString("code", this.code)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is WebViewAction && url == other.url && title == other.title && code == other.code &&
                timerValue == other.timerValue && baseCallBackUrl == other.baseCallBackUrl && clientId == other.clientId
            ) {
                return true
            }
            return false
        }
        return true
    }

    // Hash over all navigation arguments; the always-null payment model folds into the multiplier
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + code.hashCode()
        // For example, if url, title and code hash to 1, 2 and 3, the result so far is 1*31+2=33,
        // then 33*31+3=1026. A timerValue of 10 then gives 1026*961+10=985996.
        result = result * 961 + (timerValue xor (timerValue ushr 32)).toInt()
        // A null callback URL or client id contributes 0, which matches equals treating two nulls
        // as equal.
        result = result * 31 + (baseCallBackUrl?.hashCode() ?: 0)
        result = result * 31 + (clientId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToWebView(url=" + url + ", title=" + title + ", code=" + code +
            ", paymentModel=null, timerValue=" + timerValue + ", baseCallBackUrl=" + baseCallBackUrl +
            ", clientId=" + clientId + ")"
    }
}

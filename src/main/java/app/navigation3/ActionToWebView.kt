/*
 * Describes navigation along action_to_webView, carrying a required url, title and code, a Long
 * timer value, and an optional payment model, callback base and client id. The arguments getter
 * copies all seven values into a new Bundle each time it is read. equals, hashCode and toString
 * cover the same seven values, and no constant extra arguments are added.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToWebView(
    public val url: String,
    public val title: String,
    public val code: String,
    public val paymentModel: IpgCallBackModel?,
    public val timerValue: Long,
    public val baseCallBackUrl: String?,
    public val clientId: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_webView

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // timerValue is stored with putLong, so it keeps its full Long range.
            result.putLong("timerValue", this.timerValue)
            result.putString("baseCallBackUrl", this.baseCallBackUrl)
            result.putString("clientId", this.clientId)
            // code is written last even though it is the third constructor parameter. Bundle
            // lookups are by key, so only the key names must match what the destination reads.
            result.putString("code", this.code)
            return result
        }

    /**
     * Fields are combined in constructor order with multiplier 31. The three required strings are
     * hashed directly, while each nullable field contributes 0 when absent.
     */
    public override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        // Long.hashCode XORs the high and low 32 bits together, so timer values above the Int
        // range still affect the hash.
        result = 31 * result + timerValue.hashCode()
        result = 31 * result + (baseCallBackUrl?.hashCode() ?: 0)
        result = 31 * result + (clientId?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToWebView) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (code != other.code) return false
        if (paymentModel != other.paymentModel) return false
        if (timerValue != other.timerValue) return false
        if (baseCallBackUrl != other.baseCallBackUrl) return false
        if (clientId != other.clientId) return false
        return true
    }

    public override fun toString(): String =
        "ActionToWebView(url=$url, title=$title, code=$code, paymentModel=$paymentModel, timerValue=$timerValue, baseCallBackUrl=$baseCallBackUrl, clientId=$clientId)"
}

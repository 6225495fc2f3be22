/*
 * Describes a navigation action to a web view destination. It carries the URL, title, code, timer
 * and optional callback settings as navigation arguments. arguments builds a fresh Bundle on each
 * read, under fixed key names. equals, hashCode and toString cover the same fields, so two actions
 * built from equal values compare equal and hash alike.
 */
package app.onlineshop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToWebView(
    val timerValue: Long,
    val url: String,
    val title: String,
    val code: String,
    val baseCallBackUrl: String?,
    val clientId: String?,
) : NavDirections {
    override val actionId: Int
        get() = 2131362007

    /**
     * baseCallBackUrl and clientId may be null and are then stored as null string entries under
     * their keys.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            // The payment model of this action is always null
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", null)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", null)
            }
            result.putLong("timerValue", this.timerValue)
            result.putString("baseCallBackUrl", this.baseCallBackUrl)
            result.putString("clientId", this.clientId)
            result.putString("code", this.code)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToWebView) return false
        // The strings are compared with Kotlin's ==, so the two nullable fields count as equal
        // when both are null.
        if (url != other.url) return false
        if (title != other.title) return false
        if (code != other.code) return false
        if (timerValue != other.timerValue) return false
        if (baseCallBackUrl != other.baseCallBackUrl) return false
        if (clientId != other.clientId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + code.hashCode()
        // The always-null payment model hashes to 0
        result = 31 * result
        result = 31 * result + timerValue.hashCode()
        // Kotlin's hashCode on a null reference returns 0. With both nullable fields null, the
        // last two steps reduce to result = 31 * result + 0.
        result = 31 * result + baseCallBackUrl.hashCode()
        result = 31 * result + clientId.hashCode()
        return result
    }

    /**
     * paymentModel is printed as null to match the value placed in arguments.
     */
    override fun toString(): String =
        "ActionToWebView(url=$url, title=$title, code=$code, paymentModel=null, timerValue=$timerValue, baseCallBackUrl=$baseCallBackUrl, clientId=$clientId)"
}

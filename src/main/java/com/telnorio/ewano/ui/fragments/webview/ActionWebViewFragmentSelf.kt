/*
 * Describes the navigation action with id action_webViewFragment_self, carrying url, title and
 * code plus an optional timer, callback URL and client id. The arguments getter writes each value
 * under the key that WebViewFragmentArgs.fromBundle reads, so the key names in the two files must
 * stay the same.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionWebViewFragmentSelf(
    val url: String,
    val title: String,
    val code: String,
    val timerValue: Long = 0,
    val baseCallBackUrl: String? = null,
    val clientId: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.action_webViewFragment_self

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            // The paymentModel key is always written with a null value, so the target sees the key
            // but gets no IPG callback. If IpgCallBackModel were neither Parcelable nor
            // Serializable, the key would be left out and nothing would be thrown.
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

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + code.hashCode()
        // paymentModel is always null and adds 0
        result = result * 31
        // timerValue defaults to 0, and Long.hashCode also turns 0 into 0.
        result = result * 31 + timerValue.hashCode()
        result = result * 31 + (baseCallBackUrl?.hashCode() ?: 0)
        result = result * 31 + (clientId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionWebViewFragmentSelf(url=$url, title=$title, code=$code, paymentModel=null, timerValue=$timerValue, baseCallBackUrl=$baseCallBackUrl, clientId=$clientId)"
}

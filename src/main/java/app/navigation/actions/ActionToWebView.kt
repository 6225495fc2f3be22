/*
 * Navigation action to the web view screen. On each arguments read it builds a new Bundle holding
 * the url, title, code, timer value, callback base url, client id and an optional payment model.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * As a data class, equality and hashCode cover all seven constructor values, including timerValue.
 */
data class ActionToWebView(
    val url: String,
    val title: String,
    val code:String,
    val paymentModel: IpgCallBackModel?=null,
    val timerValue: Long,
    val baseCallBackUrl: String?,
    val clientId: String?
): NavDirections{
    override val actionId: Int get() {
        return R.id.action_to_web_view
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("url",this@ActionToWebView.url)
            putString("title",this@ActionToWebView.title)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", this@ActionToWebView.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", this@ActionToWebView.paymentModel as Serializable?)
            }
            // Stored with putLong, so the receiver must read timerValue as a long. baseCallBackUrl
            // and clientId may be stored as null strings.
            putLong("timerValue",this@ActionToWebView.timerValue)
            putString("baseCallBackUrl",this@ActionToWebView.baseCallBackUrl)
            putString("clientId",this@ActionToWebView.clientId)
            putString("code",this@ActionToWebView.code)
        }
    }



}

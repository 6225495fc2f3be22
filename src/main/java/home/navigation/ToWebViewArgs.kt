/*
 * Navigation directions for the ToWebView action. The data class holds the web view's arguments
 * and builds a new Bundle from them each time arguments is read. Each bundle key matches a
 * property name, and null optional values are stored as null.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ToWebViewArgs(
    val url: String,
    val title: String,
    val code: String,
    val hasPayment: Boolean = false,
    val ipgPaymentStatus: Boolean = false,
    val paymentModel: IpgCallBackModel? = null,
    val timerValue: Long = 0L,
    val baseCallBackUrl: String? = null,
    val clientId: String? = null,
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            result.putBoolean("hasPayment", this.hasPayment)
            result.putBoolean("ipgPaymentStatus", this.ipgPaymentStatus)
            // The payment model is stored as Parcelable if its class implements Parcelable, and
            // otherwise as Serializable. If the class implements neither, the paymentModel key is
            // never written.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable(
                    "paymentModel",
                    this.paymentModel as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable(
                    "paymentModel",
                    this.paymentModel as Serializable?
                )
            }
            result.putLong("timerValue", this.timerValue)
            result.putString("baseCallBackUrl", this.baseCallBackUrl)
            result.putString("clientId", this.clientId)
            result.putString("code", this.code)
            return result
        }

    /**
     * Resolves to the ToWebView id in the app's generated resources.
     */
    override val actionId: Int
        get() = R.id.ToWebView
}

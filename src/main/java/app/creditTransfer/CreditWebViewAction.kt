package app.creditTransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * A navigation action class that represents the navigation to the `CreditWebViewFragment`.
 * This class implements the `NavDirections` interface and defines the action ID along with arguments.
 *
 * @property creditStatus A string representing the current credit status or type.
 * @property url The URL of the web page to be loaded in the WebView.
 * @property timer The timer value passed to the WebView screen.
 */
data class CreditWebViewAction(
    val creditStatus: String,
    val url: String,
    val timer: Long,
) : NavDirections {

    /**
     * Provides the navigation action ID. This is the identifier for the action to navigate to
     * the `CreditWebViewFragment`.
     *
     * @return Action ID for the navigation to `CreditWebViewFragment`.
     */
    override val actionId: Int get() {
        return R.id.action_to_creditWebView
    }

    /**
     * Returns the arguments to be passed to the `CreditWebViewFragment`.
     * These include the credit status, URL, title, payment-related flags, timer, and a callback URL.
     *
     * @return A bundle containing the arguments for the `CreditWebViewFragment`.
     */
    override val arguments: Bundle get() {
        // Apart from creditStatus, url and timer, every argument is a fixed default, so the
        // destination always gets a full set of keys.
        val result = Bundle()

        // Pass the credit status as an argument.
        result.putString("creditStatus", this.creditStatus)

        // Pass the URL of the web page to be loaded in the WebView.
        result.putString("url", this.url)

        // Pass an empty title.
        result.putString("title", "")

        // Set default payment-related flags to false.
        result.putBoolean("hasPayment", false)
        result.putBoolean("ipgPaymentStatus", false)

        // Set payment model to null (default).
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java))
            result.putParcelable("paymentModel", null)
        else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java))
            result.putSerializable("paymentModel", null)

        // Pass the timer value to be used in the WebView.
        result.putLong("timerValue", this.timer)

        // The callback URL is empty and the client id is null.
        result.putString("baseCallBackUrl", "")
        // clientId is stored as an explicit null, not left out, so containsKey returns true for
        // it.
        result.putString("clientId", null)


        return result
    }

    /**
     * This overrides the data class hash so it mirrors the bundle fields. Fixed fields add
     * constants, and the nulls add 0 after the 31 multiply. equals is still the generated one over
     * the three properties.
     */
    override fun hashCode(): Int {
        var result = creditStatus.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + "".hashCode() // title
        result = 31 * result + false.hashCode() // hasPayment
        result = 31 * result + false.hashCode() // ipgPaymentStatus
        result = 31 * result // paymentModel
        result = 31 * result + timer.hashCode()
        result = 31 * result + "".hashCode() // baseCallBackUrl
        result = 31 * result // clientId
        return result
    }

    override fun toString(): String {
        return "ActionToCreditWebViewFragment(creditStatus=$creditStatus, url=$url, title=, hasPayment=false, " +
            "ipgPaymentStatus=false, paymentModel=null, timerValue=$timer, baseCallBackUrl=, clientId=null)"
    }
}

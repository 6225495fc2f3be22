/*
 * Describes navigation to the credit web view as NavDirections. The constructor carries four
 * variable arguments, and the arguments getter also writes five fixed keys (empty strings and
 * false), so every Bundle it builds holds those keys beside the supplied ones. Equality compares
 * only the four constructor properties, and hashCode and toString follow the same split.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * Action برای انتقال به صفحهٔ CreditWebView
 */
data class ToCreditWebViewAction(
    val paymentModel: IpgCallBackModel?,
    val timerValue: Long,
    val baseCallBackUrl: String,
    val clientId: String?
) : NavDirections {

    override val actionId: Int = com.telnorio.ewano.R.id.action_to_CreditWebView

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() = Bundle().apply {
            putString("creditStatus", "")
            putString("url", "")
            putString("title", "")
            putBoolean("hasPayment", false)
            putBoolean("ipgPaymentStatus", false)
            when {
                Parcelable::class.java.isAssignableFrom(
                    IpgCallBackModel::class.java
                ) -> putParcelable("paymentModel", paymentModel as Parcelable?)
                Serializable::class.java.isAssignableFrom(
                    IpgCallBackModel::class.java
                ) -> putSerializable("paymentModel", paymentModel as Serializable?)
            }
            putLong("timerValue", timerValue)
            putString("baseCallBackUrl", baseCallBackUrl)
            putString("clientId", clientId)
        }

    // مقدار ثابت اولیه، سهم آرگومان‌های ثابت (رشته‌های خالی و false) در هش است
    override fun hashCode(): Int {
        // Each step adds one property's hash and multiplies by 31, wrapping on Int overflow. A
        // null paymentModel adds 0, so the first step gives 1227104 * 31 = 38040224.
        var result = (1227104 + (paymentModel?.hashCode() ?: 0)) * 31
        result = (result + timerValue.hashCode()) * 31
        result = (result + baseCallBackUrl.hashCode()) * 31
        return result + (clientId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ToCreditWebView(creditStatus=, url=, title=, hasPayment=false, ipgPaymentStatus=false, paymentModel=" +
            paymentModel + ", timerValue=" + timerValue + ", baseCallBackUrl=" + baseCallBackUrl +
            ", clientId=" + clientId + ")"
}

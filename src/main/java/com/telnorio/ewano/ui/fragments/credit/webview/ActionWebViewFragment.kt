/*
 * Carries the URL, title, code, callback model, timer and client values for the navigation action
 * to the web view screen, and writes them into a new Bundle each time arguments is read.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionWebViewFragment(
    val url: String,
    val title: String,
    val code: String,
    val paymentModel: IpgCallBackModel? = null,
    val timerValue: Long,
    val baseCallBackUrl: String? = null,
    val clientId: String? = null
) : NavDirections {
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
        // A null callback model is stored as null. If the class is neither Parcelable nor
        // Serializable, the key is skipped without an error.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", this.paymentModel as Serializable?)
        }
        result.putLong("timerValue", this.timerValue)
        // Nullable strings are still put, so the key exists with a null value.
        result.putString("baseCallBackUrl", this.baseCallBackUrl)
        result.putString("clientId", this.clientId)
        result.putString("code", this.code)
            return result
        }

    override val actionId: Int
        get() = R.id.action_WebViewFragment
}

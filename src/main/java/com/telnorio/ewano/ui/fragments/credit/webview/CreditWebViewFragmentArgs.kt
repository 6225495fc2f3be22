/*
 * Rebuilds the web view screen's navigation arguments from a Bundle, giving each missing key its
 * declared default. Each key is read only when present, so an absent key and a key holding null
 * can behave differently: nullable strings become null, while url, title and baseCallBackUrl throw
 * IllegalArgumentException on a stored null.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class CreditWebViewFragmentArgs(
    val creditStatus: String? = null,
    val url: String = "",
    val title: String = "",
    val hasPayment: Boolean = false,
    val ipgPaymentStatus: Boolean = false,
    val paymentModel: IpgCallBackModel? = null,
    val timerValue: Long = 0L,
    val baseCallBackUrl: String = "",
    val clientId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CreditWebViewFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the app's own
            // Parcelable or Serializable payment model class.
            bundle.classLoader = CreditWebViewFragmentArgs::class.java.classLoader
            val __creditStatus : String?
            if (bundle.containsKey("creditStatus")) {
                __creditStatus = bundle.getString("creditStatus")
            } else {
                __creditStatus = null
            }
            val __url : String
            // Example: no url key gives an empty string, a url key holding null throws, and any
            // stored string is used as is.
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __hasPayment : Boolean
            // getBoolean is reached only when the key exists, so a missing flag falls to false.
            if (bundle.containsKey("hasPayment")) {
                __hasPayment = bundle.getBoolean("hasPayment")
            } else {
                __hasPayment = false
            }
            val __ipgPaymentStatus : Boolean
            if (bundle.containsKey("ipgPaymentStatus")) {
                __ipgPaymentStatus = bundle.getBoolean("ipgPaymentStatus")
            } else {
                __ipgPaymentStatus = false
            }
            val __paymentModel : IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {
                // The class check runs only when the key exists. bundle.get returns the stored
                // object, which is cast to the callback model, so a stored null gives null and a
                // stored value of another type throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __paymentModel = null
            }
            val __timerValue : Long
            // Zero is the default, which CreditWebViewClient treats as the case that starts its
            // emit coroutine after each page load.
            if (bundle.containsKey("timerValue")) {
                __timerValue = bundle.getLong("timerValue")
            } else {
                __timerValue = 0L
            }
            val __baseCallBackUrl : String
            if (bundle.containsKey("baseCallBackUrl")) {
                __baseCallBackUrl = bundle.getString("baseCallBackUrl") ?:
                        throw IllegalArgumentException("Argument \"baseCallBackUrl\" is marked as non-null but was passed a null value.")
            } else {
                __baseCallBackUrl = ""
            }
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
            } else {
                __clientId = null
            }
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            return CreditWebViewFragmentArgs(__creditStatus, __url, __title, __hasPayment,
                __ipgPaymentStatus, __paymentModel, __timerValue, __baseCallBackUrl, __clientId)
        }
    }
}

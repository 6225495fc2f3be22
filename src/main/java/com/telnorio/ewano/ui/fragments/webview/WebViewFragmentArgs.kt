/*
 * Holds the web view screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the keys that ActionWebViewFragmentSelf writes. It throws IllegalArgumentException when
 * url, title or code is missing or stored as null. It falls back to defaults for paymentModel,
 * timerValue, baseCallBackUrl and clientId when their keys are absent.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class WebViewFragmentArgs(
    val url: String,
    val title: String,
    val code: String,
    val paymentModel: IpgCallBackModel? = null,
    val timerValue: Long = 0,
    val baseCallBackUrl: String? = null,
    val clientId: String? = null,
): NavArgs {
    /** The IPG's payment result (paymentModel), under the name the web screen reads it by. */
    val ipgCallBack: IpgCallBackModel? get() = paymentModel

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Set before any read so that a parceled IpgCallBackModel is unmarshalled with this
            // app's class loader and not the bundle's default one.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // paymentModel stays null when its key is absent or holds null. When the key is
            // present, the stored object is cast to IpgCallBackModel?, and that cast throws
            // ClassCastException if another type was stored.
            var __paymentModel : IpgCallBackModel? = null
            if (bundle.containsKey("paymentModel")) {
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) || Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val __timerValue : Long
            if (bundle.containsKey("timerValue")) {
                // Bundle.getLong gives 0 if the key holds a value that is not a Long.
                __timerValue = bundle.getLong("timerValue")
            } else {
                // Matches the constructor default of 0, so an absent key and a stored 0 give the
                // same args.
                __timerValue = 0L
            }
            val __baseCallBackUrl : String?
            if (bundle.containsKey("baseCallBackUrl")) {
                // Unlike url, title and code, a stored null here is accepted and kept.
                __baseCallBackUrl = bundle.getString("baseCallBackUrl")
            } else {
                __baseCallBackUrl = null
            }
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
            } else {
                __clientId = null
            }
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            // The arguments must follow the constructor order, where code comes third even though
            // the bundle reads it last.
            return WebViewFragmentArgs(__url, __title,__code, __paymentModel, __timerValue, __baseCallBackUrl, __clientId)
        }
    }
}

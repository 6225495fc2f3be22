/*
 * Reads the packages screen's navigation arguments from a Bundle. The title key must be present,
 * while paymentModel falls back to null when its key is absent. equals and hashCode compare both
 * fields.
 */
package app.packages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class PackagesFragmentArgs(
    val title: String?,
    val paymentModel: IpgCallBackModel?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(avalueBundle: Bundle): PackagesFragmentArgs {
            var atitle : String?
            var apaymentModel : IpgCallBackModel?
            avalueBundle.classLoader = PackagesFragmentArgs::class.java.classLoader
            // Only the key's presence is checked; a title key mapped to null is accepted and gives
            // a null title.
            if (avalueBundle.containsKey("title")) {
                atitle = avalueBundle.getString("title")
            }
            else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            if (avalueBundle.containsKey("paymentModel")) {
                // This type check runs only when the key exists, and it throws if IpgCallBackModel
                // implements neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped Bundle.get result is cast, so a stored value of another type throws
                // ClassCastException.
                apaymentModel = avalueBundle.get("paymentModel") as IpgCallBackModel?
            }
            else {
                apaymentModel = null
            }
            return PackagesFragmentArgs(atitle, apaymentModel)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackagesFragmentArgs) return false
        if (title != other.title) {
            return false
        }
        if (paymentModel != other.paymentModel) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        // For a null title, Kotlin's nullable hashCode extension returns 0, so the result then
        // depends on paymentModel alone.
        var result = title.hashCode()
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }
    override fun toString() : String {
        return "PackagesFragmentArgs(title=$title" +
                ", paymentModel=$paymentModel" +
                ")"
    }
}

/*
 * Holds the wallet increase screen's arguments, a title and an optional payment model, and
 * rebuilds them from a navigation Bundle through fromBundle. Equality and hashing use both fields
 * and allow null in each, so two instances built from the same bundle values are equal.
 */
package app.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class WalletIncreaseArgs(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        // If the object is compared with itself then return true
        if ((this === other)) return true

        // Only another WalletIncreaseArgs can be equal
        if (other !is WalletIncreaseArgs) {
            return false
        }

        val c: WalletIncreaseArgs = other

        if (title != c.title) {
            return false
        }
        if (paymentModel != c.paymentModel) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // A null field contributes 0, so an instance with both fields null hashes to 0, and a
        // non-null title t with no payment model gives 31 * t.hashCode().
        result = 31 * result + (if (title != null) title.hashCode() else 0)
        result = 31 * result + (if (paymentModel != null) paymentModel.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("WalletIncreaseFragmentArgs(")
        sb.append("title")
        sb.append("=")
        sb.append(title)
        sb.append(", ")
        sb.append("paymentModel")
        sb.append("=")
        sb.append(paymentModel)

        sb.append(")")
        return sb.toString()
    }


    companion object {
        /**
         * paymentModel is optional and becomes null when its key is absent; the title key is
         * required, but a key present with a null value still yields a null title.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletIncreaseArgs {
            val paymentModel: IpgCallBackModel?
            if (BundleHelper.containsBundleKey(bundle, "bundle", WalletIncreaseArgs::class.java, "paymentModel")) {
                // Checked only when the key exists: a model type that implements neither
                // Parcelable nor Serializable makes reading it unsupported.
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        IpgCallBackModel::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast keeps a stored null as null, while a value of another type
                // throws ClassCastException.
                paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
            } else {
                paymentModel = null
            }
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
            return WalletIncreaseArgs(title, paymentModel)
        }
    }
}

/*
 * Describes a navigation action to the scanner screen that carries a caller-supplied title, a
 * fixed utility-bill flag and an empty payment model. The navigation library reads actionId and
 * arguments, and equality and hashing use only title, since the other two values never vary.
 */
package app.bill2

import android.os.Bundle
import android.os.Parcelable
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionToScannerFragment(
    val title: String?,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_scanner_fragment

    override val arguments: Bundle get() = Bundle().let {
        // The null model is stored under whichever interface IpgCallBackModel implements; if it
        // implements neither, the paymentModel key is absent.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            it.putParcelable("paymentModel", null)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            it.putSerializable("paymentModel", null)
        }
        it.putBoolean("isFromUtilityBill", true)
        it.putString("title", this.title)
        it
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToScannerFragment) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        // paymentModel is always null
        result = 31 * result
        // Boolean true hashes to 1231, so a null title gives 0, then 0, then 1231.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToScannerFragment(" +
                "title=$title, " +
                "paymentModel=null, " +
                "isFromUtilityBill=true" +
                ")"
    }
}

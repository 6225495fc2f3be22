/*
 * Describes a navigation to the vehicle invoice screen, carrying the car price request body, the
 * used balances and an invoice type name. arguments stores the request as a Parcelable or a
 * Serializable, whichever its class implements, and throws UnsupportedOperationException when it
 * is neither. The balances and the name are stored as plain string values. equals and hashCode
 * compare the balance array by content, so actions built from equal inputs match even when their
 * arrays are separate objects.
 */
package app.carprice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import java.io.Serializable

data class VehicleInvoiceAction(
    val submitModel: SubmitCarPriceRequestBody,
    val balances: Array<String>,
    val invoiceTypeName: String
) : NavDirections {
    override val arguments: Bundle get() {
        val __result = Bundle()
        // Parcelable is tested first, so it wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SubmitCarPriceRequestBody::class.java)) {
            __result.putParcelable("submitModel", this.submitModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubmitCarPriceRequestBody::class.java)) {
            __result.putSerializable("submitModel", this.submitModel as Serializable)
        } else {
            throw UnsupportedOperationException(SubmitCarPriceRequestBody::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putStringArray("balances", this.balances)
        __result.putString("invoiceTypeName", this.invoiceTypeName)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as VehicleInvoiceAction
        if (submitModel != other.submitModel) return false
        // Arrays are compared by content, matching hashCode.
        if (!balances.contentEquals(other.balances)) return false
        if (invoiceTypeName != other.invoiceTypeName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = submitModel.hashCode()
        // For example, two separate arrays each holding "a" give the same contentHashCode, whereas
        // a data class's default hashCode would use each array's identity and differ.
        result = 31 * result + balances.contentHashCode()
        result = 31 * result + invoiceTypeName.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, as in [a, b], rather than the array's identity.
        return "ActionToVehicleInvoice(submitModel=${submitModel}, balances=${balances.contentToString()}, invoiceTypeName=${invoiceTypeName})"
    }

    override val actionId: Int get() = R.id.actionToVehicleInvoice
}

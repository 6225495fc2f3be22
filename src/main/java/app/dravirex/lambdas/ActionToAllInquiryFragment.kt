/*
 * Navigation directions to the all-inquiry screen carrying an optional plate, an optional payment
 * callback model and an optional array of violation details. It is declared as a data class, but
 * it overrides equality, hashing and text so the array is handled by content. The argument bundle
 * is rebuilt on each read.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable
import java.util.Arrays

data class ActionToAllInquiryFragment(
    val plateItem: PlateItem?,
    val paymentModel: IpgCallBackModel?,
    val violationsList: Array<ViolationAllDetailsEntity>?
) : NavDirections {
    override val actionId = R.id.action_carServiceFragment_to_allInquiryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each object value is stored as Parcelable when its type allows, else as
            // Serializable. If the type is neither, its key is omitted rather than failing.
            if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putParcelable("plateItem", this.plateItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putSerializable("plateItem", this.plateItem as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }

            // The array is cast to a parcelable array, so its element type must be Parcelable for
            // the cast to hold. A null array is stored as null.
            result.putParcelableArray("violationsList", this.violationsList as Array<out Parcelable>?)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAllInquiryFragment) return false
        if (this.plateItem != other.plateItem) return false
        if (this.paymentModel != other.paymentModel) return false
        // Arrays are compared by content, matching hashCode.
        if (!this.violationsList.contentEquals(other.violationsList)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.plateItem?.hashCode() ?: 0
        // Example: a plate hash of 5 and a payment hash of 7 give (5*31+7)*31 = 5022, and the
        // violations' content hash is then added. Null parts count as 0.
        result = (result * 31 + (this.paymentModel?.hashCode() ?: 0)) * 31
        return result + (violationsList?.contentHashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionCarServiceFragmentToAllInquiryFragment(plateItem=${this.plateItem}, paymentModel=${this.paymentModel}, violationsList=${Arrays.toString(violationsList)})"
    }
}

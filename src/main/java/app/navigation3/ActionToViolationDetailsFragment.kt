/*
 * Describes navigation along action_to_violationDetailsFragment with only an optional payment
 * model. The Bundle also always holds isFromLatest as false and null plateItem, usedBalances and
 * violationsList entries, which no constructor parameter can set. equals compares paymentModel
 * alone. hashCode is the collapsed form of folding all five argument values in order.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable
import java.util.Arrays

class ActionToViolationDetailsFragment(
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_violationDetailsFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromLatest", false)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // A null plateItem is written through whichever setter matches PlateItem's class. The
            // key is left out if the class is neither type.
            if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putParcelable("plateItem", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putSerializable("plateItem", null as Serializable?)
            }
            // The null arrays are written so their keys exist. toString renders them through
            // Arrays.toString, which yields the text null.
            result.putStringArray("usedBalances", null)
            result.putParcelableArray("violationsList", null)
            return result
        }

    /**
     * 38347 is 31 × 1237, the false isFromLatest flag multiplied before paymentModel is added.
     * 29791 is 31³, one multiply for each of the three trailing null entries that each add 0.
     */
    public override fun hashCode(): Int = (38347 + (paymentModel?.hashCode() ?: 0)) * 29791

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToViolationDetailsFragment) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    public override fun toString(): String =
        "ActionToViolationDetailsFragment(isFromLatest=false, paymentModel=$paymentModel, plateItem=null, usedBalances=${Arrays.toString(null as Array<Any>?)}, violationsList=${Arrays.toString(null as Array<Any>?)})"
}

/*
 * Navigation directions to the violation details screen carrying an optional plate, an optional
 * payment callback model and an optional violation array. Two further arguments are constant:
 * isFromLatest is always false and usedBalances is always null. Both are written to the bundle and
 * folded into the text and hash, so these match what the bundle carries.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable
import java.util.Arrays

class ActionToViolationDetailsFragment(
    val plateItem: PlateItem?,
    val paymentModel: IpgCallBackModel?,
    val violationsList: Array<ViolationAllDetailsEntity>?,
) : NavDirections {

    override val actionId: Int = 2131362027
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Object values are stored as Parcelable or Serializable according to their type, and
            // are left out if the type is neither.
            result.putBoolean("isFromLatest", false)
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putParcelable("plateItem", this.plateItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putSerializable("plateItem", this.plateItem as Serializable?)
            }
            result.putStringArray("usedBalances", null)
            // The cast to a parcelable array requires the element type to be Parcelable. A null
            // array is stored as null.
            result.putParcelableArray("violationsList", this.violationsList as Array<out Parcelable>?)
            return result
        }

    override fun toString(): String = "ActionCarServiceFragmentToViolationDetailsFragment(isFromLatest=" +
            false + ", paymentModel=" + this.paymentModel + ", plateItem=" + this.plateItem +
            ", usedBalances=" + Arrays.toString(null as Array<String>?) + ", violationsList=" + Arrays.toString(violationsList) + ")"

    /**
     * With every optional value null, the constant false flag alone gives 1237*31*31*31*31 =
     * 1142395477. Each present value's hash is added at its step, before the next multiplication
     * by 31.
     */
    override fun hashCode(): Int =
        31 * (31 * (((false.hashCode()) * 31 + (if (this.paymentModel == null) 0 else this.paymentModel.hashCode())) * 31 + (if (this.plateItem == null) 0 else this.plateItem.hashCode())) + Arrays.hashCode(null as Array<String>?)) + Arrays.hashCode(violationsList)

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (!(other is ActionToViolationDetailsFragment)) {
                return false
            } else {
                val that = other

                that.javaClass
                if (this.paymentModel == that.paymentModel
                    && this.plateItem == that.plateItem
                    && null == null
                    && this.violationsList == that.violationsList
                ) {
                    return true
                }

                return false
            }
        } else {
            return true
        }
    }
}

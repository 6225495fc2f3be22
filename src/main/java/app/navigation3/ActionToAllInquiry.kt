/*
 * Navigation action that passes an optional payment callback model and always sends plateItem and
 * violationsList as null. Only the payment model affects equality and hashing, so two instances
 * with equal models are equal.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable
import java.util.Arrays

class ActionToAllInquiry(

    val paymentModel: IpgCallBackModel?

) : NavDirections {
    override val actionId: Int get() {
        return 2131361907
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        // plateItem here and violationsList below are always written as explicit nulls, so both
        // keys exist in the bundle even though this class never takes either value.
        if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
            result.putParcelable("plateItem", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
            result.putSerializable("plateItem", null as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", this.paymentModel as Serializable?)
        }
        result.putParcelableArray("violationsList", null)
        return result
    }
    override fun hashCode(): Int  {
        // A null model hashes to 0; otherwise the model's hash is scaled by 31, so a model hash of
        // 2 gives 62.
        return (paymentModel?.hashCode() ?: 0) * 31
    }
    override fun toString(): String {
        // Arrays.toString on null yields "null", so the text always shows violationsList=null.
        return "ActionToAllInquiryFragment(plateItem=null, paymentModel=$paymentModel, violationsList=${Arrays.toString(null as Array<Any?>?)})"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToAllInquiry) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

}

/*
 * Navigation directions that hand an optional payment callback model to the bill screen, with
 * equality and hashing based only on that model.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToBelviNiaBillFragment(
 val paymentModel: IpgCallBackModel?,
) : NavDirections {

    override val actionId: Int = 2131362026

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, then Serializable. A null model is still written under
            // the key, while a type that is neither leaves the bundle empty.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }

    override fun toString(): String = "ActionCarServiceFragmentToBelviNiaBillFragment(paymentModel=" + this.paymentModel + ")"

    /**
     * This agrees with equals: a null model hashes to 0 and is equal to any other instance whose
     * model is also null.
     */
    override fun hashCode(): Int = if (this.paymentModel == null) 0 else this.paymentModel.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ActionToBelviNiaBillFragment) {
                val that = other
                if (this.paymentModel == that.paymentModel) {
                    return true
                }
            }

            return false
        } else {
            return true
        }
    }
}

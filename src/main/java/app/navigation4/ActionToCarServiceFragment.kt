/*
 * Navigation action to the car service screen that packs an optional title and payment callback
 * model into a fresh Bundle each time arguments is read.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToCarServiceFragment(
    val title: String? = null,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId: Int = R.id.action_to_carServiceFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checks the declared class, not the value, so a null paymentModel is still stored as
            // null; a class neither Parcelable nor Serializable leaves the key out.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }
}

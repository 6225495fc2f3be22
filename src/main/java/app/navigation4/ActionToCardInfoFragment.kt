/*
 * Navigation action to the card info screen, bundling an optional title and payment callback model
 * into a new Bundle on every read of arguments.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToCardInfoFragment(
    val title: String? = null,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId: Int = R.id.action_to_cardInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The storage method follows the model's declared class; a null model is written as
            // null, and a class with neither interface means no paymentModel key.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}

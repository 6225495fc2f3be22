/*
 * Describes the navigation action to the free tolls screen. It carries an optional title and
 * payment callback model and packs them into a Bundle for the navigation library.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToFreeTollsFragment(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId = R.id.actionToFreeTollsFragment

    /**
     * Built fresh on each access. The payment model goes in as Parcelable if possible, else as
     * Serializable, and is omitted if its class is neither. A null model is stored as a null
     * entry.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }
}

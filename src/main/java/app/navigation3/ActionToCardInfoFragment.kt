/*
 * Describes the navigation action to the card info screen. It carries an optional title and
 * payment callback model and hands them to the navigation library as a Bundle.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToCardInfoFragment(
    val title: String?,
    val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId = R.id.actionToCardInfoFragment

    override val arguments: Bundle
        get() {
            // Each read builds a fresh Bundle. Key order has no effect because the destination
            // reads arguments by key.
            val result = Bundle()
            result.putString("title", this.title)
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable. A class implementing neither leaves the key out.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}

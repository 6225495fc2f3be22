/*
 * Describes the navigation action to the card info screen. It carries a title and an optional
 * payment callback model as Bundle arguments, rebuilt on every read of arguments.
 */
package home.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public data class ActionToCardInfoFragment(
    public val title: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_toCardInfo

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The model is stored as a Parcelable when IpgCallBackModel implements Parcelable,
            // otherwise as a Serializable. A null model becomes a null entry, and neither type
            // means the key is left out.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}

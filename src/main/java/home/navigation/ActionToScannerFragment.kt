/*
 * Describes one navigation action to the scanner screen: actionId names the destination, and each
 * read of arguments builds a new Bundle from the two constructor values plus a fixed
 * isFromUtilityBill=false. equals, hashCode and toString cover only title and paymentModel,
 * because the flag never varies.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToScannerFragment(
    public val title: String?,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.actionToScannerFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromUtilityBill", false)
            // Chooses the Bundle writer from the runtime type of IpgCallBackModel: Parcelable is
            // tried first and Serializable second, and if it is neither, no paymentModel key is
            // written. A null paymentModel still writes the key, mapped to null.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            result.putString("title", this.title)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of any subclass never equals this one.
        if (other == null || other::class != ActionToScannerFragment::class) return false

        other as ActionToScannerFragment
        if (this.title != other.title) return false
        if (this.paymentModel != other.paymentModel) return false
        return true
    }

    public override fun hashCode(): Int {
        // With title and paymentModel both null this gives 0, then 31*0+1237 = 1237, then
        // 31*1237+0 = 38347. The middle constant is the same for every instance, so it never tells
        // two of them apart.
        var result = this.title?.hashCode() ?: 0
        result = 31 * result + 1237
        result = 31 * result + (this.paymentModel?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "ActionToScannerFragment(title=${this.title}, isFromUtilityBill=false, paymentModel=${this.paymentModel})"
}

/*
 * Describes the navigation action to the latest violation inquiry screen. It carries an optional
 * plate item and payment callback model, and packs each into the Bundle the navigation library
 * reads.
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * Both fields default to null, so the action can be built with neither value and both keys then
 * hold null.
 */
data class ActionToLatestViolationInquiry(
    val plateItem: PlateItem? = null,
    val paymentModel: IpgCallBackModel? = null
) : NavDirections {
    override val actionId = R.id.actionToLatestViolationInquiry

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The plate item is stored as Parcelable when its class implements Parcelable,
            // otherwise as Serializable. If it implements neither, "plateItem" is left out.
            if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putParcelable("plateItem", this.plateItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putSerializable("plateItem", this.plateItem as Serializable?)
            }
            // The payment model is handled the same way, independently of the plate item.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            return result
        }
}

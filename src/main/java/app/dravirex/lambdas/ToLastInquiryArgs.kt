/*
 * Describes navigation to the last-inquiry destination, carrying the plate and an optional payment
 * callback. The bundle is rebuilt on every read. Equality and hashing cover both fields, so two
 * requests with equal values compare equal.
 */
package app.dravirex.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ToLastInquiryArgs(
    val plateItem: PlateItem?, val paymentModel: IpgCallBackModel?
) : NavDirections {
    override val actionId: Int get() = R.id.to_last_inquiry_container

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The runtime check prefers Parcelable over Serializable. If PlateItem implements
            // neither, the key is left out entirely. A null plateItem still writes the key, with a
            // null value.
            if (Parcelable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putParcelable("plateItem", plateItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlateItem::class.java)) {
                result.putSerializable("plateItem", plateItem as Serializable?)
            }
            // Payment model follows the same rule under the key paymentModel, so the destination
            // must read it with the matching type.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", paymentModel as Serializable?)
            }
            return result
        }

    /**
     * Folds both fields with the usual 31 multiplier, counting null as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (plateItem?.hashCode() ?: 0)
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToLastInquiryArgs) return false
        if (plateItem != other.plateItem) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    /**
     * The printed label is ToLastInquiryContainer, not the class name.
     */
    override fun toString(): String =
        "ToLastInquiryContainer(plateItem=$plateItem, paymentModel=$paymentModel)"
}

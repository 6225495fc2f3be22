/*
 * Describes navigation along action_to_privoToPrePayment, carrying a required gift card item and
 * an optional payment model. Each read of arguments builds a new Bundle that holds paymentModel
 * and then giftCardItem. The storage kind for each is chosen by checking its class at runtime.
 * equals and hashCode combine both fields, so they agree with each other.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class ActionToPrivoToPrePayment(
    public val giftCardItem: GiftProductItemsEntity,
    public val paymentModel: IpgCallBackModel?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_privoToPrePayment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable wins when a class implements both interfaces. A null paymentModel is
            // still written under its key, and the cast only selects which setter is used.
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                result.putSerializable("paymentModel", this.paymentModel as Serializable?)
            }
            // The nullable paymentModel is simply skipped when its class is neither Parcelable nor
            // Serializable. The required gift card item instead makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
                result.putParcelable("giftCardItem", this.giftCardItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
                result.putSerializable("giftCardItem", this.giftCardItem as Serializable)
            } else {
                throw UnsupportedOperationException(GiftProductItemsEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun hashCode(): Int {
        // The fields are folded with multiplier 31, so a null paymentModel gives exactly 31 times
        // the gift card item's hash.
        var result = giftCardItem.hashCode()
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPrivoToPrePayment) return false
        if (giftCardItem != other.giftCardItem) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    public override fun toString(): String =
        "ActionToPrivoToPrePayment(giftCardItem=$giftCardItem, paymentModel=$paymentModel)"
}

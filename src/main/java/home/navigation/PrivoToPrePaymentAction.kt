/*
 * Navigation directions to the prepayment destination, carrying a required gift card item and an
 * optional payment model. Equality and hashing cover both fields, so equal directions compare
 * equal. The bundle is rebuilt from the fields on each access.
 */
package home.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class PrivoToPrePaymentAction(
    val giftCardItem: GiftProductItemsEntity,
    val paymentModel: IpgCallBackModel?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_privoToPrePayment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivoToPrePaymentAction) return false
        if (giftCardItem != other.giftCardItem) return false
        if (paymentModel != other.paymentModel) return false
        return true
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // The checks run on declared classes, so each key always uses the same put method. If a
        // class were neither Parcelable nor Serializable, paymentModel would be left out, while
        // giftCardItem throws.
        if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
            result.putSerializable("paymentModel", this.paymentModel as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
            result.putParcelable("giftCardItem", giftCardItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
            result.putSerializable("giftCardItem", giftCardItem as Serializable)
        } else {
            throw UnsupportedOperationException(GiftProductItemsEntity::class.java.name +
		  " must implement Parcelable or Serializable or must be an Enum.")

        }
        return result
    }

    override fun hashCode(): Int {
        var result = giftCardItem.hashCode()
        // This is the usual 31-multiplier hash, with a null payment model counting as 0. For
        // example, an item hash of 5 and a null model give 155.
        result = 31 * result + (paymentModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionToPrivoToPrePayment(giftCardItem=$giftCardItem, paymentModel=$paymentModel)"
    }
}

/*
 * Describes a navigation to the pre-payment screen that carries one gift product item under a
 * fixed action id. The arguments getter builds a new Bundle on every read and stores the item in
 * whichever form its class supports. Equality, hash and string form depend only on the gift item.
 */
package privoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

class PrivoToPrePaymentAction(val giftCardItem: GiftProductItemsEntity) : NavDirections {

    override val actionId: Int
        get() = 2131361979

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The payment model argument is always passed as null
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                bundle.putParcelable("paymentModel", null)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                bundle.putSerializable("paymentModel", null)
            }
            val parcelableGiftProductItemsEntity = GiftProductItemsEntity::class.java
            // Parcelable is checked before Serializable, so a class that implements both is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(parcelableGiftProductItemsEntity)) {
                bundle.putParcelable("giftCardItem", this.giftCardItem as Parcelable?)
                return bundle
            }
            if (Serializable::class.java.isAssignableFrom(parcelableGiftProductItemsEntity)) {
                bundle.putSerializable("giftCardItem", this.giftCardItem as Serializable)
                return bundle
            }
            // Reached only when the entity implements neither interface; every read of arguments
            // then throws.
            throw UnsupportedOperationException(parcelableGiftProductItemsEntity.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact runtime classes rather than using an is check.
        if (other == null || other.javaClass != PrivoToPrePaymentAction::class.java) {
            return false
        }
        val other2 = other as PrivoToPrePaymentAction?
        return giftCardItem == other2!!.giftCardItem
    }

    override fun hashCode(): Int {
        // Example: an item hash of 7 gives 7*31 = 217.
        return giftCardItem.hashCode() * 31
    }

    override fun toString(): String {
        // The printed name and paymentModel value come from the string literal, not from the
        // arguments bundle.
        return "ActionToPrivoToPrePayment(giftCardItem=$giftCardItem, paymentModel=null)"
    }
}

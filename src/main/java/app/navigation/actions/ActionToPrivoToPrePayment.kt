/*
 * Packs a required gift card item and an optional payment callback model into the arguments of the
 * redeem-card pre-payment action. Each read of arguments builds a new Bundle. The payment model
 * may be null and is skipped if its type has neither interface. The gift card item's type must be
 * Parcelable or Serializable.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class ActionToPrivoToPrePayment(
    val giftCardItem: GiftProductItemsEntity,
    val paymentModel: IpgCallBackModel? = null
) : NavDirections {


    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putParcelable("paymentModel", this@ActionToPrivoToPrePayment.paymentModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                putSerializable("paymentModel", this@ActionToPrivoToPrePayment.paymentModel)
            }
            if (Parcelable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
                putParcelable("giftCardItem", this@ActionToPrivoToPrePayment.giftCardItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
                putSerializable("giftCardItem", this@ActionToPrivoToPrePayment.giftCardItem as Serializable)
            } else {
                // Unlike paymentModel, which is silently skipped, a gift card type with neither
                // interface makes every read of arguments throw. The failure therefore shows at
                // navigation time, not at construction.
                throw UnsupportedOperationException(GiftProductItemsEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override val actionId: Int get() {
        return R.id.action_to_redeem_card_PrePayment

    }


}

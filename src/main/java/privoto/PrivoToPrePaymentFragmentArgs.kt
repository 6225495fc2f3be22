package privoto

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel

/**
 * Arguments of the PrivoTo pre-payment screen, read from the bundle that
 * ActionToPrivoToPrePayment builds: a required gift item and an optional payment model.
 */
data class PrivoToPrePaymentFragmentArgs(
    val giftCardItem: GiftProductItemsEntity,
    val paymentModel: IpgCallBackModel?,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PrivoToPrePaymentFragmentArgs {
            bundle.classLoader = PrivoToPrePaymentFragmentArgs::class.java.classLoader
            val giftCardItem = bundle.get("giftCardItem") as GiftProductItemsEntity?
                ?: throw IllegalArgumentException("Required argument \"giftCardItem\" is missing")
            return PrivoToPrePaymentFragmentArgs(giftCardItem, bundle.get("paymentModel") as IpgCallBackModel?)
        }
    }
}

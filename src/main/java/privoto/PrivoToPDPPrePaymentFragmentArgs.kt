/*
 * Rebuilds the pre-payment screen's arguments from a Bundle: a required gift-card item and an
 * optional payment callback model. fromBundle reads each key and checks that its class can be
 * stored in a Bundle. On any failure it throws instead of returning partial arguments.
 */
package privoto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

data class PrivoToPDPPrePaymentFragmentArgs(val giftCardItem: GiftProductItemsEntity, val paymentModel: IpgCallBackModel?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivoToPDPPrePaymentFragmentArgs {
            // Setting the class loader lets the app's own Parcelable classes be unmarshalled when
            // values are read.
            bundle.setClassLoader(PrivoToPDPPrePaymentFragmentArgs::class.java.classLoader)
            val __paymentModel : IpgCallBackModel?
            if (bundle.containsKey("paymentModel")) {

                // If the class implements neither Parcelable nor Serializable,
                // UnsupportedOperationException is thrown even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
                    __paymentModel = bundle.get("paymentModel") as IpgCallBackModel?
                } else {
                    throw UnsupportedOperationException(IpgCallBackModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __paymentModel = null
            }
            val __giftCardItem : GiftProductItemsEntity
            // giftCardItem is required: a missing key or a stored null both throw
            // IllegalArgumentException.
            if (bundle.containsKey("giftCardItem")) {

                if (Parcelable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)
                    || Serializable::class.java.isAssignableFrom(GiftProductItemsEntity::class.java)) {
                    __giftCardItem = bundle.get("giftCardItem") as GiftProductItemsEntity? ?:
                            throw IllegalArgumentException("Argument \"giftCardItem\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(GiftProductItemsEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"giftCardItem\" is missing and does not have an android:defaultValue")
            }
            return PrivoToPDPPrePaymentFragmentArgs(__giftCardItem ,__paymentModel )
        }
    }
}

/*
 * Builds navigation arguments from a Bundle by reading an optional plate item and an optional
 * payment callback model. Each one is null when its key is absent.
 */
package app.car.violation

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

/**
 * Both fields are nullable, so a bundle with neither key still gives a valid instance.
 */
data class InquiryFragmentArgs(
    val plateItem: PlateItem?,
    val paymentModel: IpgCallBackModel?
) : NavArgs {

    /**
     * The text uses the container fragment's args name, not this class's name.
     */
    override fun toString(): String =
        "DraviRexLastInquiryContainerFragmentArgs(plateItem=$plateItem, paymentModel=$paymentModel)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InquiryFragmentArgs {
            // true when the bundle carries a plateItem entry
            val z = BundleHelper.containsBundleKey(bundle, "bundle", InquiryFragmentArgs::class.java, "plateItem")
            var plateItem: PlateItem? = null
            if (!z) {
                plateItem = null
            } else {
                // The type must be Parcelable or Serializable, or the read throws even when the
                // key is present.
                if (!Parcelable::class.java.isAssignableFrom(PlateItem::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PlateItem::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${PlateItem::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The stored value is cast directly, so an entry of another type throws
                // ClassCastException, while a stored null stays null.
                plateItem = bundle.get("plateItem") as PlateItem?
            }
            // Unlike plateItem, this key is checked directly with containsKey on the bundle.
            val paymentModel = if (!bundle.containsKey("paymentModel")) {
                null
            } else {
                if (!Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${IpgCallBackModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("paymentModel") as IpgCallBackModel?
            }
            return InquiryFragmentArgs(plateItem, paymentModel)
        }
    }
}

/*
 * Holds the single required order argument for the store order details screen and rebuilds it from
 * a navigation Bundle. fromBundle sets the class loader first. It then checks, in order, that the
 * key exists, that the type can be stored in a Bundle, and that the stored value is not null,
 * throwing at the first check that fails. Equality and hashing depend on the order entity alone.
 */
package shop.order.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import java.io.Serializable
import kotlin.jvm.JvmStatic

class StoreOrderDetailsFragmentArgs(
    public val orderItem: ResultShopOrderEntity,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreOrderDetailsFragmentArgs) return false
        if (this.orderItem != other.orderItem) return false
        return true
    }

    override fun hashCode(): Int {
        return orderItem.hashCode()
    }

    override fun toString(): String {
        return "StoreOrderDetailsFragmentArgs(orderItem=$orderItem)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): StoreOrderDetailsFragmentArgs {
            // The class loader is set before reading so that the Bundle can restore the stored
            // entity class.
            bundle.classLoader = StoreOrderDetailsFragmentArgs::class.java.classLoader
            val __orderItem : ResultShopOrderEntity?
            if (bundle.containsKey("orderItem")) {
                if (Parcelable::class.java.isAssignableFrom(ResultShopOrderEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResultShopOrderEntity::class.java)) {
                    // A value that is present under the key but has another type fails this cast
                    // with a ClassCastException.
                    __orderItem = bundle.get("orderItem") as ResultShopOrderEntity?
                } else {
                    throw UnsupportedOperationException(ResultShopOrderEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__orderItem == null) {
                    throw IllegalArgumentException("Argument \"orderItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderItem\" is missing and does not have an android:defaultValue")
            }
            return StoreOrderDetailsFragmentArgs(__orderItem)
        }
    }
}

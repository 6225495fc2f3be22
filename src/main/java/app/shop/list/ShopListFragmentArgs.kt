/*
 * Holds the shop list screen's navigation arguments and rebuilds them from a Bundle. Each of the
 * three keys is optional, and a missing key gives null. category and shopType are read as single
 * values after a check that ShopItemNavigation is Parcelable or Serializable. paymentType is read
 * as a parcelable array and copied into a typed array, which is also exposed as shops.
 */
package app.shop.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemNavigation
import java.io.Serializable

data class ShopListFragmentArgs(
    val category: ShopItemNavigation?,
    val shopType: ShopItemNavigation?,
    val paymentType: Array<ShopItemNavigation>?,
) : NavArgs {

    /** The balances (payment types) the list opens filtered by, as the shop list screen reads them. */
    val shops: Array<ShopItemNavigation>? get() = paymentType

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): ShopListFragmentArgs {
            // Uses this class's loader so the stored ShopItemNavigation values can be
            // unmarshalled.
            bundle.setClassLoader(ShopListFragmentArgs::class.java.classLoader)
            val __category: ShopItemNavigation?
            if (bundle.containsKey("category")) {
                // The check looks only at the class, not the stored value. It throws
                // UnsupportedOperationException when ShopItemNavigation implements neither
                // interface.
                if (!Parcelable::class.java.isAssignableFrom(ShopItemNavigation::class.java) &&
                                !Serializable::class.java.isAssignableFrom(ShopItemNavigation::class.java)
                ) {
                    throw UnsupportedOperationException(
                                    ShopItemNavigation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null also gives null.
                __category = bundle.get("category") as ShopItemNavigation?
            } else {
                __category = null
            }
            val __shopType: ShopItemNavigation?
            if (bundle.containsKey("shopType")) {
                if (!Parcelable::class.java.isAssignableFrom(ShopItemNavigation::class.java) &&
                                !Serializable::class.java.isAssignableFrom(ShopItemNavigation::class.java)
                ) {
                    throw UnsupportedOperationException(
                                    ShopItemNavigation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __shopType = bundle.get("shopType") as ShopItemNavigation?
            } else {
                __shopType = null
            }
            val __paymentType: Array<ShopItemNavigation>?
            if (bundle.containsKey("paymentType")) {
                // getParcelableArray returns Parcelable elements, and casting each one builds an
                // Array<ShopItemNavigation>. An element of any other type throws
                // ClassCastException.
                __paymentType =
                                bundle
                                                .getParcelableArray("paymentType")
                                                ?.let { result -> Array(result.size) { result[it] as ShopItemNavigation } }
            } else {
                __paymentType = null
            }
            return ShopListFragmentArgs(
                            category = __category,
                            shopType = __shopType,
                            paymentType = __paymentType
            )
        }
    }
}

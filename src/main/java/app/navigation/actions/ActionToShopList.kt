/*
 * Builds the arguments for the shop list action from an optional category, an optional shop type
 * and an optional array of payment types, all ShopItemNavigation values. Because the class holds
 * an array, equals, hashCode and toString are written by hand. Two actions with equal array
 * contents therefore count as equal and print their elements.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemNavigation

class ActionToShopList(val category: ShopItemNavigation?, val shopType:ShopItemNavigation?, val paymentType: Array<ShopItemNavigation>?) :
    NavDirections {

    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
                putParcelable("category", category as Parcelable?)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
                putSerializable("category", category as java.io.Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
                putParcelable("shopType", shopType as Parcelable?)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
                putSerializable("shopType", shopType as java.io.Serializable?)
            }

            // The array is stored with putParcelableArray and no type check, so this line compiles
            // only if ShopItemNavigation is Parcelable. A null array is stored as null.
            putParcelableArray("paymentType", paymentType)
        }
    }

    override val actionId: Int get() {
        return R.id.ToShopList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToShopList) return false

        if (category != other.category) return false
        if (shopType != other.shopType) return false
        // Arrays are compared by content, matching hashCode.
        if (!paymentType.contentEquals(other.paymentType)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (shopType?.hashCode() ?: 0)
        // contentHashCode gives 0 for a null array but 1 for an empty array. A null array and an
        // empty array therefore hash differently.
        result = 31 * result + (paymentType?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ToShopList(category=$category, shopType=$shopType, paymentType=${paymentType?.contentToString()})"
    }
}

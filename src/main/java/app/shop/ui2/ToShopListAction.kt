/*
 * Describes the navigation step to the shop list for one category. The category is stored under
 * the key category. The keys shopType and paymentType are always written as null, so equality,
 * hash and text depend only on the category.
 */
package app.shop.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItemNavigation
import java.io.Serializable
import java.util.Arrays

class ToShopListAction(val category: ShopItemNavigation) : NavDirections {
    override val actionId: Int get() = R.id.to_shop_list

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is preferred when the class implements both interfaces. If it implements
        // neither, the key is left out and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
            result.putParcelable("category", category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
            result.putSerializable("category", category as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
            result.putParcelable("shopType", null)
        } else if (Serializable::class.java.isAssignableFrom(ShopItemNavigation::class.java)) {
            result.putSerializable("shopType", null as Serializable?)
        }

        // A null array under this key still makes the key present in the Bundle.
        result.putParcelableArray("paymentType", null)
        return result
    }

    /**
     * 961 is 31 × 31, the usual hash folding over three fields where the two null fields add 0.
     * For example, a category hash of 2 gives 1922.
     */
    override fun hashCode(): Int = category.hashCode() * 961

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ToShopListAction -> category == other.category && null == null && null == null
        else -> false
    }

    override fun toString(): String =
        "ToShopListFragment(category=$category, shopType=null, paymentType=${Arrays.toString(null as Array<Any?>?)})"
}

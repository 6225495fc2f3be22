/*
 * Describes navigation to the shop-details screen, carrying the non-null `shopId` under "shopId"
 * as its only argument. Equality and hashing follow that string, so two requests for the same shop
 * compare equal.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToShopDetails(val shopId: String) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("shopId", shopId)
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_to_shop_details
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToShopDetails) return false
        if (shopId != other.shopId) return false
        return true
    }

    override fun hashCode(): Int {
        // This agrees with `equals`: equal ids give equal hashes.
        return shopId.hashCode()
    }

    override fun toString(): String {
        return "ActionToShopDetails(shopId=${shopId})"
    }
}

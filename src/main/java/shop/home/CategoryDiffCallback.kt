/*
 * Diff callback for shop lists that hold one entity type, picked by kind: 0 category, 1 UI
 * element, 2 shop, 3 package operator, 4 package category, 5 SIM type, and any other value store
 * address. Two rows are the same item when their ids match, and DiffUtil checks full equality only
 * for such pairs to decide whether to rebind. Every item passed in must be of the kind's type, or
 * the casts throw ClassCastException.
 */
package shop.home

import androidx.recyclerview.widget.DiffUtil
import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity

class CategoryDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Uses the entities' equals; a false here for a pair with matching ids makes DiffUtil report a
     * changed row rather than a removal and insertion.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem as CategoryEntity == newItem as CategoryEntity
            1 -> oldItem as ShopUIElementsEntity == newItem as ShopUIElementsEntity
            2 -> oldItem as NewShop == newItem as NewShop
            3 -> oldItem as PackageOperatorEntity == newItem as PackageOperatorEntity
            4 -> oldItem as PackageCategoryEntity == newItem as PackageCategoryEntity
            5 -> oldItem as PackageSimTypeEntity == newItem as PackageSimTypeEntity
            else -> oldItem as NewShopStoresAddressEntity == newItem as NewShopStoresAddressEntity
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as CategoryEntity).id == (newItem as CategoryEntity).id
            1 -> (oldItem as ShopUIElementsEntity).id == (newItem as ShopUIElementsEntity).id
            2 -> (oldItem as NewShop).id == (newItem as NewShop).id
            3 -> (oldItem as PackageOperatorEntity).id == (newItem as PackageOperatorEntity).id
            4 -> (oldItem as PackageCategoryEntity).id == (newItem as PackageCategoryEntity).id
            5 -> (oldItem as PackageSimTypeEntity).id == (newItem as PackageSimTypeEntity).id
            else -> (oldItem as NewShopStoresAddressEntity).id == (newItem as NewShopStoresAddressEntity).id
        }
    }
}

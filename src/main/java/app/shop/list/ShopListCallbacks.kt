/*
 * Handles the shop list's callbacks in one function object, and kind picks the branch: 0 updates
 * the selected shops and the balance chip from a set of BalanceFilterItem, 1 opens shop details, 2
 * forwards a search query, and any other kind applies a GeneralShopFilterItem as the category. The
 * argument is cast to the type each branch expects, so pairing a kind with the wrong value throws
 * ClassCastException. Every branch writes to the fragment's viewModel.
 */
package app.shop.list

import app.di.ActionToShopDetails
import app.filter.BalanceFilterItem
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopWithTags
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment

/** Click and change callbacks of the shop list; [kind] selects the behaviour. */
class ShopListCallbacks(
    private val fragment: ShopListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                // lambda0 (Set<BalanceFilterItem>?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val selectedIds = p1 as Set<BalanceFilterItem>?
                if (selectedIds != null) {
                    // Collect the ids of the selected items
                    val idsList = selectedIds.map { it.id }

                    // Duplicate ids are dropped here. Two items that share id "a" give idsList
                    // size 2 but ids size 1, so the chip count below shows distinct ids, while
                    // itemCount only decides the selected state.
                    val ids = idsList.toSet()

                    val itemCount = idsList.size
                    val listCount = ids.size

                    fragment.viewModel.setSelectedShopIds(ids.toList())

                    fragment.viewModel.updateSelectedShops(ids)

                    fragment.binding.balanceChip.apply {
                        count            = listCount
                        updateViews()
                        setSelecteChipdState(itemCount != 0)
                        // Exactly one item shows its own title, or an empty string if that title
                        // is null. Zero or several items fall back to the select_shop text, so an
                        // empty non-null set ends with count 0, an unselected chip and the default
                        // title.
                        val title = if (selectedIds.size == 1) {
                            selectedIds.firstOrNull()?.title ?: ""
                        } else {
                            fragment.getString(R.string.select_shop)
                        }
                        setTitle(title)
                    }
                } else {
                    // No selection: clear the view model and the chip
                    fragment.viewModel.updateSelectedShops(emptySet())
                    fragment.binding.balanceChip.apply {
                        count            = 0
                        updateViews()
                        setSelecteChipdState(false)
                        val defaultTitle = fragment.getString(R.string.select_shop)
                        setTitle(defaultTitle)
                    }
                }
            }

            1 -> {
                // lambda1 (ShopWithTags) -> Unit
                val clickedItem = p1 as ShopWithTags

                clickedItem.shop.title
                clickedItem.shop.id
                // Only the shop id is carried into the details navigation action.
                val shopId = clickedItem.shop.id
                fragment.navigateTo(
                    ActionToShopDetails(
                        shopId = shopId,
                    ),
                )
            }

            2 -> {
                // lambda2 (String) -> Unit
                val query: String = p1 as String
                // Only passes the query on to the view model
                fragment.viewModel.updateSearchQuery(query)
            }

            else -> {
                // lambda3 (GeneralShopFilterItem) -> Unit
                val selectedCategory: GeneralShopFilterItem = p1 as GeneralShopFilterItem
                val category = selectedCategory
                // Handle category selection
                fragment.viewModel.applyCategoryFilter(category.id)
                // The filter is applied before the category is marked selected. Kind 3, which the
                // category sheet passes, always lands in this branch.
                fragment.viewModel.selectCategory(category.id)
                fragment.binding.categoryChip.apply {
                    setTitle(category.title)
                    setSelecteChipdState(state = true)
                }
            }
        }
    }
}

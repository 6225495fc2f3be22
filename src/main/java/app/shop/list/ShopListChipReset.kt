/*
 * Resets one filter chip to its unselected default title and clears the matching view model
 * filter. Kind 0 handles the category chip, and any other kind handles the shop type chip.
 */
package app.shop.list

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment

internal class ShopListChipReset(
    private val fragment: ShopListFragment,
    private val sheet: GeneralFilterShopBottomSheet,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {

            0 -> {
                // lambda0 () -> Unit
                fragment.binding.categoryChip.apply {
                    // The default title is read through the sheet that triggered the reset, not
                    // through the fragment.
                    setTitle(sheet.getString(R.string.shop_category))
                    setSelecteChipdState(false)
                }
                fragment.viewModel.resetCategoryFilter() // Reapply filter with no selection
            }

            else -> {
                // lambda1 () -> Unit
                fragment.binding.shopTypeChip.apply {
                    // The shop type sheet passes kind 1, so this branch pairs with
                    // resetShopTypeFilter.
                    setTitle(sheet.getString(R.string.select_shop_type))
                    setSelecteChipdState(false)
                }
                fragment.viewModel.resetShopTypeFilter() // Reapply filter with no selection
            }
        }
    }
}

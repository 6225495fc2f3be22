/*
 * Applies a shop type picked in the type sheet. Its id goes to the view model as both filter and
 * selection, and the shop type chip gets a title and the selected state.
 */
package app.shop.list

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment

internal class ShopListSingleFilterCallback(
    private val fragment: ShopListFragment,
    private val sheet: GeneralFilterShopBottomSheet,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val selectedType: GeneralShopFilterItem = p1 as GeneralShopFilterItem
        selectedType.toString()

        // ⭐ ALWAYS send type id, NEVER title
        val filterId = selectedType.id

        fragment.viewModel.applyShopTypeFilter(filterId)
        fragment.viewModel.selectShopType(selectedType.id)

        // Mapping for main chip display
        val chipTitle =
                when {
                    // Ids are matched ignoring case, so "qr" or "Online" also get the fixed string
                    // titles. Any other id shows the item's title, which in the type sheet is the
                    // display title or empty.
                    selectedType.id.equals("QR", ignoreCase = true) -> {
                        sheet.getString(R.string.take_first_transaction_discount)
                    }
                    selectedType.id.equals("ONLINE", ignoreCase = true) -> {
                        sheet.getString(R.string.meeting_shop)
                    }
                    else -> selectedType.title
                }

        fragment.binding.shopTypeChip.apply {
            setTitle(chipTitle)
            setSelecteChipdState(state = true)
        }
    }
}

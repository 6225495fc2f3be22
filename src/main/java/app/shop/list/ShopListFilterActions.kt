/*
 * Runs one fragment-level action chosen by kind. Kinds 0, 1 and 2 hide the keyboard, drop search
 * focus and open the shop type, category or balance sheet; 3 navigates back; 4 returns the
 * arguments Bundle; any other kind returns the fragment itself. Each sheet takes its items from
 * the view model's current flow values. It is wired to callbacks that write results back:
 * ShopListSingleFilterCallback for type, ShopListCallbacks kind 3 for category and
 * ShopListChipReset for resets. Callers must cast the Any? result to what the kind yields.
 */
package app.shop.list

import app.helpers.hideKeyboardInFragment
import app.navigation3.FragmentActionLambda
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopType
import com.telnorio.ewano.core.data.source.entity.new_shop.toDisplayTitle
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment

/** Filter sheets, navigation and arguments of the shop list; [kind] selects which. */
internal class ShopListFilterActions(
    private val fragment: ShopListFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {

            0 -> {
                // lambda0 () -> Unit
                fragment.hideKeyboardInFragment()
                fragment.binding.searchView.binding.root.clearFocus()
                val sheet = GeneralFilterShopBottomSheet(
                    title = fragment.getString(R.string.select_shop_type),
                )
                // Default selection is on for any selected type id other than "QR", "ONLINE" or
                // null. For example, "OTHER" gives true and null gives false.
                sheet.isUsingDefaultSelection = fragment.viewModel.selectedTypeId !in listOf("QR", "ONLINE", null)
                // Shop type items with their display titles
                sheet.items =
                        fragment.viewModel.shopTypeItems.value.map { item ->
                            val newShopType = runCatching {
                                // An item title that is not a NewShopType constant name makes
                                // valueOf throw IllegalArgumentException, and runCatching turns
                                // that into an empty title. A null display title also becomes
                                // empty.
                                NewShopType.valueOf(item.title)
                            }.getOrNull()?.let { type ->
                                type.toDisplayTitle(fragment.requireContext()) ?: ""
                            } ?: ""
                            // The sheet gets copies that carry the display title, while the view
                            // model's items keep their raw titles.
                            item.copy(
                                title = newShopType,
                            )
                        }.toMutableList()
                sheet.onResetCallback = ShopListChipReset(fragment, sheet, 1)
                // Handle shop type selection
                sheet.onSelectCallback = ShopListSingleFilterCallback(fragment, sheet)
                sheet.show(fragment.childFragmentManager, "ShopTypeFilter")
                Unit
            }

            1 -> {
                // lambda1 () -> Unit
                fragment.hideKeyboardInFragment()
                fragment.binding.searchView.binding.root.clearFocus()
                val sheet = GeneralFilterShopBottomSheet(
                    title = fragment.getString(R.string.select_category),
                )
                // Each category item is copied into a new mutable list that belongs to the sheet.
                sheet.items = fragment.viewModel.categoryItems.value.map { it.copy() }.toMutableList()
                sheet.onResetCallback = ShopListChipReset(fragment, sheet, 0)
                // Handle category selection
                sheet.onSelectCallback = ShopListCallbacks(fragment, 3)
                sheet.show(fragment.childFragmentManager, "CategoryFilter")
                Unit
            }

            2 -> {
                // lambda2 () -> Unit
                fragment.hideKeyboardInFragment()
                fragment.binding.searchView.binding.root.clearFocus()
                fragment.viewModel.shops.value.forEach { shop ->
                    shop.id
                }
                val sheet = FilterShopBalanceBottomSheet()
                sheet.items = fragment.viewModel.shops
                        .value
                        .toMutableList()

                fragment.viewModel.selectedShopIds.toString()

                sheet.items.forEach { item ->
                    item.toString()
                }

                // A null selectedShopIds gives false. Otherwise the value is true when no shop's
                // id equals the first selected id. That happens for a stale id, and also for an
                // empty list as long as every shop id is non-null.
                sheet.isUsingDefaultSelection =
                        fragment.viewModel.selectedShopIds?.let { selectedId ->
                            !fragment.viewModel.shops.value.any { it.id == selectedId.firstOrNull() }
                        } ?: false
                sheet.onApplyCallback = fragment.shopListListener
                sheet.onResetCallback = FragmentActionLambda(22, fragment, sheet)
                sheet.show(fragment.childFragmentManager, "PaymentTypeFilter")
                Unit
            }

            3 -> {
                // lambda3 () -> Unit
                fragment.navigateBack()

                Unit
            }

            4 -> {
                // lambda4 () -> Bundle
                val args = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
                args
            }
            else -> fragment
        }
    }
}

/*
 * Shows a filterable shop list: a search box, three filter chips (category, shop type, balances)
 * and a RecyclerView, all backed by a ShopListViewModel that outlives the view. Tapping a chip
 * packs the view model's current items and selection and opens a filter sheet. The sheets' results
 * come back on the view model's filterEvents and become balance selections or reloads, while
 * separate collectors fill the list and handle load errors. The navigation arguments seed the
 * filter only on the first creation, but every new view restores the chips from the selections the
 * view model keeps.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list

import ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.BalanceFilterItem
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopType
import com.telnorio.ewano.core.data.source.entity.new_shop.toDisplayTitle
import com.telnorio.ewano.databinding.ShopListBinding
import app.helpers.setDebouncedClickListener
import app.shop.list.ShopListFragmentArgs
import app.shop.list.ShopListFilterActions
import app.shop.list.ShopListCallbacks
import app.shop.list.ShopListSelectionCollector
import app.shop.list.ShopListStatusCollector
import app.ui.dialog.viewBinding

class ShopListFragment : Hilt_ShopListFragment(R.layout.shop_list) {

    /**
     * Null until onViewCreated, which builds a new adapter for each view and attaches it to the
     * RecyclerView.
     */
    var adapter: MultiTypeAdapter? = null
    private val tag = "ShopListFragment"
    // The tag the split-out list bodies (app.shop.list) log under.
    val logTag = tag
    // Applies the balance filter sheet's picked balances (ShopListCallbacks kind 0).
    val shopListListener by lazy { ShopListCallbacks(this, 0) }

    val binding: ShopListBinding by viewBinding(ShopListBinding::bind)
    val viewModel: ShopListViewModel by viewModels()
    private val navArgs: ShopListFragmentArgs by navArgs()
    /**
     * Passes the checked balance ids to the view model, where null unchecks every balance item.
     */
    private val balanceSelectionCallback: (Set<String>?) -> Unit = { ids ->
        viewModel.updateSelectedShops(ids)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.backView.setDebouncedClickListener { findNavController().navigateUp() }
        binding.header.titleText.text = getString(R.string.shop_list_header_text)
        // Every text change sends the whole current query, and no debouncing happens at this
        // level.
        binding.searchView.setOnTextChangeListener { text ->
            viewModel.setSearchQuery(text)
        }

        adapter = MultiTypeAdapter(requireContext())
        // No shops until the first load (the adapter counts its source).
        adapter?.source = emptyList<Any>()
        // The detail screen gets the tapped shop's id in a bundle under SHOP_ID_KEY.
        adapter?.onShopClick = { shop ->
            val bundle = Bundle().apply { putString(SHOP_ID_KEY, shop.shop.id) }
            findNavController().navigate(R.id.action_shopListFragment_to_shopDetailFragment, bundle)
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@ShopListFragment.adapter
        }

        // Single choice, so only one id string is passed as the selection, and the items are
        // whatever categoryItems holds at tap time, which is empty before the first load finishes.
        binding.categoryChip.setChipClickListener {
            navigateToFilterScreen(
                title = binding.categoryChip.title,
                items = (viewModel.categoryItems.value),
                id = FILTER_CATEGORY_ID,
                selectedIds = viewModel.selectedCategoryId,
                isMultiChoice = false
            )
        }
        binding.shopTypeChip.setChipClickListener {
            navigateToFilterScreen(
                title = binding.shopTypeChip.title,
                items = (viewModel.shopTypeItems.value),
                id = FILTER_SHOP_TYPE_ID,
                selectedIds = viewModel.selectedTypeId,
                isMultiChoice = false

            )
        }
        // The items are a List<BalanceFilterItem>, so this call resolves to the multi-choice
        // balance overload with a list of selected ids.
        binding.balanceChip.setChipClickListener {
            navigateToFilterScreen(
                title = binding.balanceChip.title,
                items = (viewModel.shops.value),
                id = FILTER_BALANCE_ID,
                selectedIds = viewModel.selectedShopIds
            )
        }
        // launchWhenStarted pauses collection while the view is below STARTED, and because
        // filterEvents replays one event, a new view's collector receives the last event again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.filterEvents.collect { event ->
                when (event) {
                    // Pops back only when a filter screen is on top, so a replayed dismiss cannot
                    // navigate away from the shop list itself.
                    ShopListSelectionEvent.DismissFilters -> {
                        viewModel.loadShopsAndCategories()
                        if (findNavController().currentDestination?.id == R.id.filtersFragment) {
                            findNavController().navigateUp()
                        } else if (findNavController().currentDestination?.id == R.id.balanceFilterFragment) {
                            findNavController().navigateUp()
                        }
                    }

                    is DemandShopSelectionEvent.SelectAll<*> -> {
                        // Clearing the selection with null leaves every balance item unchecked
                        // before the shops reload.
                        viewModel.updateSelectedShops(null)
                        viewModel.loadShopsAndCategories()
                        if (findNavController().currentDestination?.id == R.id.balanceFilterFragment) {
                            findNavController().navigateUp()
                        }
                    }

                    is DemandShopSelectionEvent.SelectionChanged<*> -> {
                        // An unchecked cast, since the event's ids are taken to be strings.
                        viewModel.updateSelectedShops((event.itemIds as Set<String>?))
                    }

                    is OkEvent.DemandShopSelection -> {
                        // no need to implement here
                    }
                }

            }
        }
        // The shops of each load go to the list, a picked balance's title to its chip.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ShopListSelectionCollector(this@ShopListFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ShopListStatusCollector(this@ShopListFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A shops-and-categories error shows its message and immediately reloads, so each
            // further failure produces another message and another retry while the view is
            // started, and all other statuses are ignored.
            viewModel.status.collect { status ->
                when (status) {
                    is ShopListViewModel.ListStatus.Error -> {
                        when (status.state) {
                            ShopListViewModel.ListState.SHOPS_AND_CATEGORIES_ERROR -> {
                                UiComponentTools.displayView(context, status.errorMessage, false)
                                viewModel.loadShopsAndCategories()
                            }

                            else -> {

                            }
                        }

                    }


                    is ShopListViewModel.ListStatus.Logged -> {
                    }
                }
            }
        }
        // The flag lives in the view model, so a rotated or recreated view skips the argument
        // seeding and initial loads.
        if (viewModel.loaded.not()) {
            // With no arguments, all shops are loaded, and otherwise each given argument becomes a
            // selection and then one filtered load runs.
            if (navArgs.shops == null && navArgs.category == null && navArgs.shopType == null)  {
                viewModel.invokeBalance()
            } else {
                navArgs.shops?.let { shops ->
                    viewModel.selectedShopIds = shops.map { it.id }
                    // Only the first passed balance's id is used to fetch the title for the
                    // balances chip.
                    viewModel.updateBalance(balanceId = shops.firstOrNull()?.id ?: "")
                }
                navArgs.category?.let { category ->
                    viewModel.selectedCategoryId = category.id
                    binding.categoryChip.apply {
                        setTitle(category.title)
                        setSelecteChipdState(true)
                    }
                }
                navArgs.shopType?.let { type ->
                    viewModel.selectedTypeId = type.id
                    val typeTitle = when {
                        // The ids are compared ignoring case, so "qr" or "Qr" both get the QR
                        // string resource and any other id shows the argument's own title.
                        type.id.equals("QR", ignoreCase = true) -> getString(R.string.qr_shop)
                        type.id.equals("ONLINE", ignoreCase = true) -> getString(R.string.service_payment)
                        else -> type.title
                    }
                    binding.shopTypeChip.apply {
                        setTitle(typeTitle)
                        setSelecteChipdState(true)
                    }
                }
                viewModel.invokeFilter(
                    categoryId = navArgs.category?.id,
                    shopIds = navArgs.shops?.map { it.id }?.toList(),
                    shopTypeId = navArgs.shopType?.id
                )
            }

            viewModel.loadShopNavTypes()
            viewModel.loadCategories()
            // Set as soon as the loads are launched, not when they finish.
            viewModel.loaded = true
        }

        // On the first creation the category list may still be empty because the loads are
        // asynchronous, so this matches nothing and the chip keeps the title set from the
        // arguments.
        val item = viewModel.categoryItems.value.firstOrNull() { it.id == viewModel.selectedCategoryId }
        if (item != null) {
            with(binding.categoryChip) {
                setSelecteChipdState(true)
                setTitle(item.title)
            }
        }

        val item2 = viewModel.shopTypeItems.value.firstOrNull() { it.id == viewModel.selectedTypeId }
        var resultN: NewShopType? = null
        if (item2 == null) {
        } else {
            // The title is tried as a NewShopType constant name, and a title that is not one makes
            // valueOf throw, which runCatching turns into a null resultN, so the chip falls back
            // to the raw title.
            item2.title?.let { it ->
                val result = runCatching { NewShopType.valueOf(it) }
                result.exceptionOrNull()
                resultN = result.getOrNull()
            }
        }
        if (item2 != null) {
            with(binding.shopTypeChip) {
                setSelecteChipdState(true)
                resultN?.let { setTitle(it.toDisplayTitle(requireContext())) } ?: setTitle(item2.title)
            }
        }
        // Null ids leave the balances chip untouched. Otherwise the count is the number of ids,
        // and the title is a shop's own title only when exactly one loaded shop matches. For
        // example, ids {a, b} give count 2 and the generic "selected" title.
        val idsSet = viewModel.selectedShopIds?.toSet()
        val selectedBalanceoForChipTitle = (viewModel.shops.value)
            .filter { it.id in (idsSet ?: emptySet()) }
        idsSet?.let {
            binding.balanceChip.apply {
                setSelecteChipdState(it.isNotEmpty())
                count = it.size
                if (selectedBalanceoForChipTitle.size == 1) {
                    setTitle(selectedBalanceoForChipTitle.first().title)
                } else {
                    setTitle(getString(R.string.selected))
                }
            }
        }

    }

    /**
     * Category and shop-type overload: single selection as one id string, with multi-choice
     * defaulting to true but passed false by both callers.
     */
    private fun navigateToFilterScreen(
        title: String?,
        items: List<GeneralShopFilterItem>,
        id: Int,
        selectedIds: String?,
        isMultiChoice: Boolean = true,
    ) {
        val bundle = optionalBundle {
            title?.let { putString(TITLE_KEY, it) }
            items.let { putParcelableArrayList(FILTER_KEY, ArrayList(it)) }
            putInt(FILTERABLE_TYPE_KEY, id)
            selectedIds?.let { putString(FILTERABLE_CHECKED_ID_KEY, it) }
            putBoolean(IS_MULTI_CHOICE, isMultiChoice)
        }
        // The filter screens are the shop list's filter sheets (ShopListFilterActions 1: category, 0: shop type).
        ShopListFilterActions(this, if (id == FILTER_CATEGORY_ID) 1 else 0)()
    }

    /**
     * Balance overload, always multi-choice, and the lists are copied into ArrayLists because the
     * Bundle put methods take ArrayList.
     */
    private fun navigateToFilterScreen(
        title: String?,
        items: List<BalanceFilterItem>,
        id: Int,
        selectedIds: List<String?>?,
    ) {
        val bundle = optionalBundle {
            title?.let { putString(TITLE_KEY, it) }
            items.let { putParcelableArrayList(BALANCE_MODELS_KEY, ArrayList(it)) }
            putInt(FILTERABLE_TYPE_KEY, id)
            selectedIds?.let { putStringArrayList(BALANCE_CHECKED_IDS_KEY, ArrayList(it)) }
            putBoolean(IS_MULTI_CHOICE, true)
        }
        // The balance filter sheet (ShopListFilterActions 2), whose picks go to shopListListener.
        ShopListFilterActions(this, 2)()
    }


}

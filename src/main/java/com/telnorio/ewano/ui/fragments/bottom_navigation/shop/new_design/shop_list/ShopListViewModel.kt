/*
 * Holds the shop list's filter state and starts its loads: the current ShopFilter, the search
 * query, the selected category, type and balance ids, and three StateFlows of filter items. Public
 * entry points launch coroutines, mostly on the IO dispatcher, that pass this view model to the
 * app.shop.list loaders. Those loaders reach the use cases through the exposed getters and write
 * back into the state flows and event channels. Every filter change follows the same order: record
 * the selection, update shopFilterState, then reload through loadInitialData. Load outcomes go out
 * on status, which replays the latest one to new collectors.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.BalanceFilterItem
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.GeneralShopFilterItem
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopFilter
import com.telnorio.ewano.core.domain.new_shop.category.GetCategoriesWithShopsCountUseCase
import com.telnorio.ewano.core.domain.new_shop.category.ShopCategoryUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.FilterShopsUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.GetAllShopsWithTagsUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.GetShopTypeWithShopsCountUseCase
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.shop.list.loadFilterCategories
import app.shop.list.loadShopCategories
import app.shop.list.loadShopTypes
import app.shop.list.loadShopsAndCategories
import app.shop.list.loadWalletBalance
import app.shop.list.setSearchQueryLambda

class ShopListViewModel(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val shopUseCase: ShopUseCase,
    private val getAllShopsWithTagsUseCase: GetAllShopsWithTagsUseCase,
    private val filterShopsUseCase: FilterShopsUseCase,
    private val getCategoriesWithShopsCountUseCase: GetCategoriesWithShopsCountUseCase,
    private val getShopTypeWithShopsCountUseCase: GetShopTypeWithShopsCountUseCase,
    private val walletBalanceAndTransactionRepository: WalletBalanceAndTransactionRepository,
    private val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    private val categoryUseCase: ShopCategoryUseCase,
) : ViewModel() {
    val tag = "ShopListViewModel"

    /**
     * Set by the fragment after its first setup, and it lives as long as the view model, so the
     * navigation arguments are applied only once.
     */
    var loaded: Boolean = false
    var pendingReload: Boolean = false
    /**
     * Plain vars, not flows: the fragment reads them when it rebuilds the chips or opens a filter
     * sheet.
     */
    var selectedCategoryId:String? = null
    var selectedTypeId:String? = null
    var selectedShopIds: List<String?>? = null

    /**
     * Typed as Any so different event classes share one stream, and the fragment tells them apart
     * by type. With replay 1, a new collector gets the most recent event.
     */
    val filterEventsChannel = MutableSharedFlow<Any>(replay = 1)

    val filterEvents: SharedFlow<Any> = filterEventsChannel.asSharedFlow()

    // The selected balance's title for the shops chip (WalletTitleCollector).
    val reloadEventsChannel = MutableSharedFlow<String>()
    val reloadEvents: SharedFlow<String> = reloadEventsChannel.asSharedFlow()

    // The use cases under the names the split-out bodies (app.shop.list) read.
    val dispatchers get() = coroutineDispatchers
    val filterShops get() = filterShopsUseCase
    val shopCategoryUseCase get() = categoryUseCase
    val categoriesWithShopsCount get() = getCategoriesWithShopsCountUseCase
    val shopTypesWithShopsCount get() = getShopTypeWithShopsCountUseCase
    val walletBalanceUseCase get() = walletBalanceInMemoryOrLocalOrRemoteUseCase

    /**
     * invokeFilter replaces the whole filter, while the apply and reset methods change one field
     * with copy, and each change is followed by a reload.
     */
    val shopFilterState = MutableStateFlow(ShopFilter())

    /**
     * Written only by setSearchQuery.
     */
    private val searchQueryState = MutableStateFlow("")

    val shopsState: MutableStateFlow<List<BalanceFilterItem>> =
        MutableStateFlow(emptyList())
    val shops: StateFlow<List<BalanceFilterItem>> = shopsState.asStateFlow()

    val categoryItemsState: MutableStateFlow<List<GeneralShopFilterItem>> =
        MutableStateFlow(emptyList())
    val categoryItems: StateFlow<List<GeneralShopFilterItem>> = categoryItemsState.asStateFlow()


    val shopTypeItemsState: MutableStateFlow<List<GeneralShopFilterItem>> =
        MutableStateFlow(emptyList())
    val shopTypeItems: StateFlow<List<GeneralShopFilterItem>> = shopTypeItemsState.asStateFlow()

    /**
     * Logged marks a successful load, and Error carries the failure message and which load failed.
     */
    sealed interface ListStatus {
        object Logged : ListStatus
        data class Error(val errorMessage: String, val state: ListState) : ListStatus
    }

    enum class ListState {
        SHOPS_AND_CATEGORIES_SUCCESS, SHOPS_AND_CATEGORIES_ERROR
    }

    /**
     * Replay 1 means a recreated fragment receives the last status again, including an Error that
     * its collector answers with a reload.
     */
    private val _status = MutableSharedFlow<ListStatus>(replay = 1)
    val status: SharedFlow<ListStatus> = _status.asSharedFlow()

    /**
     * The wallet balances are collected from the first shop load only (the app.shop.list loaders).
     */
    var firstLoad = true

    /**
     * Runs on viewModelScope's default dispatcher, drops null shop ids and lowercases the type id.
     * For example, "QR" with [a, null] becomes "qr" with [a].
     */
    fun invokeFilter(categoryId: String?, shopIds: List<String?>?, shopTypeId: String?) {
        viewModelScope.launch {
            val shopFilterRequest = ShopFilter(categoryIds = categoryId, paymentTypeIds = shopIds?.filterNotNull(), shopTypeIds = shopTypeId?.lowercase())

            shopFilterState.update { shopFilterRequest }
            loadInitialData()
        }
    }

    fun invokeBalance() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // All shops with their category names; the wallet balances are collected once (firstLoad).
            loadShopCategories(this@ShopListViewModel)
        }
    }

    fun updateBalance(balanceId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // The balance's title goes to the shops chip (reloadEvents).
            loadWalletBalance(this@ShopListViewModel, balanceId)
        }
    }

    suspend fun buildShopBalanceItems(balances: List<WalletBalancesEntity>) = toShopBalanceItems(balances)

    suspend fun allShopsWithTags() = getAllShopsWithTagsUseCase()

    suspend fun collectWalletBalance() = app.shop.list.collectWalletBalance(this)

    // Keeps only the wallet balances that belong to a shop, as unchecked filter items.
    private suspend fun toShopBalanceItems(balances: List<WalletBalancesEntity>): List<BalanceFilterItem> {
        val items = ArrayList<BalanceFilterItem>()
        val shopBalanceIds = shopUseCase.allShopBalances()
        for (balanceId in shopBalanceIds) {
            for (balance in balances) {
                if (balanceId == balance.balanceId) {
                    items.add(BalanceFilterItem(balanceId, balance.title, balance.value.toString(), false))
                }
            }
        }
        return items.sortedBy { it.title }
    }


    fun loadShopNavTypes() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadShopTypes(this@ShopListViewModel)
        }
    }
    /**
     * Emits in its own coroutine, so the caller does not suspend on the emission.
     */
    private fun emitSuccess(state: ListState) =
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            _status.emit(ListStatus.Logged)
        }

    private fun emitFailure (
        state: ListState,
        returnMessage: String,
    ) = viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
        _status.emit(
            ListStatus.Error(
                errorMessage = returnMessage,
                state = state
            )
        )
    }

    fun loadCategories() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadFilterCategories(this@ShopListViewModel)
        }
    }


    /**
     * A loader exception becomes an Error status with the exception's message, or an empty message
     * if it has none.
     */
    fun loadShopsAndCategories() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // Shops by the current filter (app.shop.list.loadShopsAndCategories).
            runCatching { loadShopsAndCategories(this@ShopListViewModel) }
                .onSuccess {
                            // Only the outcome is reported; the shops go out through filterEvents.
                            emitSuccess(ListState.SHOPS_AND_CATEGORIES_SUCCESS)
                        }
                .onFailure {
                            emitFailure(
                                ListState.SHOPS_AND_CATEGORIES_ERROR,
                                it.message ?: ""
                            )
                        }
        }
    }

    /**
     * The name every filter change uses to reload the shops.
     */
    fun loadInitialData() = loadShopsAndCategories()

    /**
     * Replaces the list so that only the item whose id equals categoryId is selected, and null
     * deselects all.
     */
    fun selectCategory(categoryId: String?) {
        categoryItemsState.value = categoryItemsState.value.map { item -> item.copy(isSelected = item.id == categoryId) }
    }

    fun selectShopType(shopTypeId: String?) {
        shopTypeItemsState.value = shopTypeItemsState.value.map { item -> item.copy(isSelected = item.id == shopTypeId) }
    }

    /**
     * Each item is checked only if its id is in ids, and null unchecks all. For example, items a,
     * b, c with ids {b} leave only b checked.
     */
    fun updateSelectedShops(ids: Set<String?>?) {
        ids?.joinToString(" || ")
        shopsState.value = shopsState.value.map { item ->
            val id = item.id
            val checked =ids?.contains(id)
            item.withChecked(isChecked = checked?:false)
        }
    }

    // The filter sheets' choices (ShopListCallbacks, ShopListSingleFilterCallback, ShopListChipReset):
    // each one is kept for the chips and put into the shop filter, then the shops reload.
    @JvmName("applySelectedShopIds")
    fun setSelectedShopIds(ids: List<String?>?) {
        // Null ids remove the balance restriction from the filter.
        selectedShopIds = ids
        shopFilterState.update { it.copy(paymentTypeIds = ids?.filterNotNull()) }
        loadInitialData()
    }

    fun applyCategoryFilter(categoryId: String) {
        selectedCategoryId = categoryId
        shopFilterState.update { it.copy(categoryIds = categoryId) }
        loadInitialData()
    }

    fun applyShopTypeFilter(shopTypeId: String) {
        selectedTypeId = shopTypeId
        // Lowercased the same way as in invokeFilter.
        shopFilterState.update { it.copy(shopTypeIds = shopTypeId.lowercase()) }
        loadInitialData()
    }

    /**
     * Clears the kept id, unchecks all category items and drops the category from the filter
     * before reloading.
     */
    fun resetCategoryFilter() {
        selectedCategoryId = null
        selectCategory(null)
        shopFilterState.update { it.copy(categoryIds = null) }
        loadInitialData()
    }

    fun resetShopTypeFilter() {
        selectedTypeId = null
        selectShopType(null)
        shopFilterState.update { it.copy(shopTypeIds = null) }
        loadInitialData()
    }

    fun updateSearchQuery(query: String) = setSearchQuery(query)

    /**
     * Each call launches its own coroutine, and this method does not cancel the earlier ones.
     */
    fun setSearchQuery(query: String) {
        searchQueryState.value = query
        viewModelScope.launch { setSearchQueryLambda(query, this@ShopListViewModel) }
    }



    override fun onCleared() {
    }
}

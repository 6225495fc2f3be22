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

    var loaded: Boolean = false
    var pendingReload: Boolean = false
    var selectedCategoryId:String? = null
    var selectedTypeId:String? = null
    var selectedShopIds: List<String?>? = null

    /**
     * replay = 1 keeps the last filter event for a collector that starts later.
     */
    val filterEventsChannel = MutableSharedFlow<ShopListSelectionEvent>(replay = 1)

    val filterEvents: SharedFlow<ShopListSelectionEvent> = filterEventsChannel.asSharedFlow()

    val shopFilterState = MutableStateFlow(ShopFilter())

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

    sealed interface ListStatus {
        object Logged : ListStatus
        data class Error(val errorMessage: String, val state: ListState) : ListStatus
    }

    enum class ListState {
        SHOPS_AND_CATEGORIES_SUCCESS, SHOPS_AND_CATEGORIES_ERROR
    }

    /**
     * replay = 1 lets a collector started after an emission still get the latest status.
     */
    private val _status = MutableSharedFlow<ListStatus>(replay = 1)
    val status: SharedFlow<ListStatus> = _status.asSharedFlow()

    /**
     * Only the first walletBalances emission is taken as-is; later ones are checked for active
     * shop items.
     */
    var firstLoad = true

    fun invokeFilter(categoryId: String?, shopIds: List<String?>?, shopTypeId: String?) {
        viewModelScope.launch {
            // The shop type id is lowercased here, so callers may pass any case.
            val shopFilterRequest = ShopFilterRequest(categoryId = categoryId, shopIds = shopIds, shopTypeId = shopTypeId?.lowercase())

            filterShopsUseCase.invoke(shopFilterRequest).collect { response ->
                when (response) {
                    is Response.Success -> {
                        shopsState.update {
                            response.data.map {
                                // Every shop returned by the filter is marked checked.
                                BalanceFilterItem(id = it.shopId, title = it.alias, isChecked = true)
                            }
                        }
                    }

                    is Response.Failure -> {

                    }

                    is Response.Loading -> {

                    }
                }
            }
        }
    }

    fun invokeBalance() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {

            // flatMapLatest cancels an in-flight fetch when a newer local emission arrives.
            val response = walletBalanceAndTransactionRepository.walletBalances.flatMapLatest { localWalletBalances ->
                if (firstLoad) {
                    firstLoad = false;flowOf(localWalletBalances)
                } else {
                    // Later local emissions are used only if at least one of them is an active
                    // shop item; otherwise the balances come from the in-memory, local or remote
                    // use case.
                    if (localWalletBalances is Response.Success && localWalletBalances.data.data.find { it.shopItemIsActive() } != null) {
                        flowOf(localWalletBalances)
                    } else {
                        walletBalanceInMemoryOrLocalOrRemoteUseCase.invoke()
                    }
                }
            }

            response.collect {
                when (it) {
                    is Response.Success -> {
                        // Non-success responses leave the current shop list unchanged.
                        shopsState.value = toShopBalanceItems(it.data.data)
                    }

                    else -> {}
                }
            }
        }
    }

    fun updateBalance(balanceId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            walletBalanceInMemoryOrLocalOrRemoteUseCase.invoke().collect {
                if (it is Response.Success) {
                    shopsState.value = toShopBalanceItems(it.data.data)
                        .map { item -> item.withChecked(isChecked = item.id == balanceId) }
                }
            }
        }
    }

    // Keeps only the wallet balances that belong to a shop, as unchecked filter items.
    private suspend fun toShopBalanceItems(balances: List<WalletBalancesEntity>): List<BalanceFilterItem> {
        val items = ArrayList<BalanceFilterItem>()
        val shopBalanceIds = shopUseCase.allShopBalances()
        // The outer loop runs over shop balance ids, so a balance id listed twice is added twice;
        // balances with no shop id are dropped.
        for (balanceId in shopBalanceIds) {
            for (balance in balances) {
                if (balanceId == balance.balanceId) {
                    items.add(BalanceFilterItem(balanceId, balance.title, balance.value.toString(), false))
                }
            }
        }
        // Sorted by title so the order does not depend on the order of either source.
        return items.sortedBy { it.title }
    }


    fun loadShopNavTypes() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            val requestList = SHOP_TYPES
            shopUseCase.invoke(requestList)
                .flatMapLatest {
                    getShopTypeWithShopsCountUseCase.invoke()
                }.collect { response ->
                    when (response) {
                        is Response.Success -> {
                            shopTypeItemsState.update {
                                val data = response.data
                                    .map {
                                        // The type string is both id and title; the fragment later
                                        // parses that title as a NewShopType.
                                        GeneralShopFilterItem(id = it.type, title = it.type, isSelected = it.type == selectedTypeId)
                                    }

                                return@update data
                            }

                        }

                        is Response.Failure -> {
                            // Shop-type and category failures report the same error state as
                            // shops, so the fragment retries with loadShopsAndCategories.
                            emitFailure(ListState.SHOPS_AND_CATEGORIES_ERROR, response.errorHandler.errorMessage)
                        }

                        else -> {}
                    }
                }
        }
    }
    /**
     * The state argument is not used; success always emits Logged.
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
            val requestList = SHOP_CATEGORIES
            categoryUseCase.invoke(requestList)
                .flatMapLatest {
                    getCategoriesWithShopsCountUseCase.invoke()
                }
                .collect { response ->
                    when (response) {
                        is Response.Success -> {
                            categoryItemsState.update {
                                val data = response.data
                                    .map {
                                        GeneralShopFilterItem(id = it.id, title = it.title, isSelected = it.id == selectedCategoryId)
                                    }

                                return@update data
                            }

                        }

                        is Response.Failure -> {
                            emitFailure(
                                ListState.SHOPS_AND_CATEGORIES_ERROR,
                                response.errorHandler.errorMessage
                            )
                        }

                        else -> {}
                    }
                }
        }
    }


    fun loadShopsAndCategories() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            val requestList = PUBLIC_SHOPS.values.toList()
            shopUseCase.invoke(requestList)
                .collect { response ->
                    when (response) {
                        is Response.Success -> {
                            // Only the outcome is reported; the response data is not stored here.
                            emitSuccess(ListState.SHOPS_AND_CATEGORIES_SUCCESS)
                        }

                        is Response.Failure -> {
                            emitFailure(
                                ListState.SHOPS_AND_CATEGORIES_ERROR,
                                response.errorHandler.errorMessage
                            )
                        }

                        else -> {}
                    }
                }
        }
    }

    fun selectCategory(categoryId: String) {
        categoryItemsState.value = categoryItemsState.value.map { item -> item.copy(isSelected = item.id == categoryId) }
    }

    fun selectShopType(shopTypeId: String) {
        shopTypeItemsState.value = shopTypeItemsState.value.map { item -> item.copy(isSelected = item.id == shopTypeId) }
    }

    fun updateSelectedShops(ids: Set<String?>?) {
        // The joined string is discarded.
        ids?.joinToString(" || ")
        shopsState.value = shopsState.value.map { item ->
            val id = item.id
            // Shops not in ids, and all shops when ids is null, become unchecked.
            val checked =ids?.contains(id)
            item.withChecked(isChecked = checked?:false)
        }
    }

    fun setSearchQuery(query: String) {
        searchQueryState.value = query
    }



    override fun onCleared() {
    }
}

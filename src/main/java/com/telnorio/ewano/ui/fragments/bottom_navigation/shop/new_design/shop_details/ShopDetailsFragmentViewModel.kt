/*
 * Holds one shop's details for ShopDetailsFragment. The shop is read synchronously from local
 * config, wallet balances are collected into balancePairs, and remote shop items are loaded as a
 * flow. Remote results and tab clicks go out through one shared event flow, while responseState
 * keeps the latest result so a recreated view can skip reloading. getBranches joins wallet pairs
 * with the shop's balances and the config tags, and getLabels filters the shop's label ids against
 * the config labels. loadDataFromLocal must find the shop before getShop, getLabels or getBranches
 * run.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.LabelEntity
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShop
import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.new_shop.label.ShopDetailsUseCase
import com.telnorio.ewano.core.domain.shop.GetLocalShopConfigUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.navigation4.BalanceShopsEntity
import shopdetails.MoreButtonClickAction

class ShopDetailsFragmentViewModel(
    val shopDetailsUseCase: ShopDetailsUseCase,
    private val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    private val getLocalShopConfigUseCase: GetLocalShopConfigUseCase,
    val configSharedUseCase: ConfigSharedUseCase
) : ViewModel() {
    /** The wallet balance use case, as app.navigation4.WalletBalanceCollector reads it. */
    val walletBalanceUseCase get() = walletBalanceInMemoryOrLocalOrRemoteUseCase

    private val _uiState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    /**
     * Has no replay or buffer: emit waits until every current collector receives the event, and
     * with no collector the event is dropped.
     */
    private val _sharedEvents = MutableSharedFlow<ShopDetailsFragmentEvents>()
    val events = _sharedEvents.asSharedFlow()
    /**
     * Starts as Loading, so the fragment requests the shop on its first view creation; it is
     * exposed as the mutable flow itself.
     */
    private val _responseState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    val responseState = _responseState
    /**
     * Set only by loadDataFromLocal; reading it before a matching shop is found throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopEntity: NewShop
    /**
     * Holds (balanceId, title) pairs from wallet balances; pairs are appended on each Success
     * emission and never cleared here.
     */
    val balancePairs = arrayListOf<Pair<String, String>>()

    fun loadDataFromLocal(shopId: String) {
        // Leaves shopEntity unset when the config is null, has no shops, or has no shop with this
        // id.
        val shop = getLocalShopConfigUseCase.get()?.shops?.firstOrNull { it.id == shopId }
        if (shop != null) {
            shopEntity = shop
        }
    }

    fun loadShop(id: String) {
        viewModelScope.launch {
            // Each emission is forwarded as an event for the live view and also stored in
            // _responseState. Success and Error are rebuilt as new states, and the Error branch
            // requires a non-null localException because of the !!.
            shopDetailsUseCase.getShopDetails(id).collect {

                when (it) {
                    is ResponseState.Loading -> {
                        _sharedEvents.emit(ShopDetailsFragmentEvents.ResponseEvents(it))
                        _responseState.value = ResponseState.Loading
                    }

                    is ResponseState.Success -> {
                        _sharedEvents.emit(ShopDetailsFragmentEvents.ResponseEvents(it))
                        _responseState.value = ResponseState.Success(it.data)
                    }

                    is ResponseState.Error -> {
                        _sharedEvents.emit(ShopDetailsFragmentEvents.ResponseEvents(it))
                        _responseState.value = ResponseState.Error<Any>(it.localException!!)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Maps the fragment's tab index to an action: 1 gives STORES, and any other value, such as 0
     * from the branches button, gives BRANCHES.
     */
    fun updateData(tab: Int) {
        viewModelScope.launch {
            _sharedEvents.emit(
                ShopDetailsFragmentEvents.MoreButtonClick(
                    when (tab) {
                        1 -> MoreButtonClickAction.STORES
                        else -> MoreButtonClickAction.BRANCHES
                    }
                )
            )
        }
    }

    fun getBranches(): List<BalanceShopsEntity> {
        val list = ArrayList<BalanceShopsEntity>()
        val tags =
            getLocalShopConfigUseCase.get()?.tags
        // Only pairs whose id matches one of the shop's balances produce an entity, titled with
        // the pair's title. For example, pairs (b1, A) and (b9, B) with shop balances [b1] give
        // one entity titled A.
        for (pair in balancePairs) {
            val balance = shopEntity.balances.firstOrNull { it.id == pair.first }
            balance.toString()

            balance?.let {
                val entity = BalanceShopsEntity(pair.second)
                it.toString()
                // Each active tag found overwrites the result, so the last active tag wins
                var matchedTag: TagEntity? = null
                // For tags [t1, t2] with t1 ACTIVE and t2 missing or inactive, the lookup for t2
                // is null, so the elvis keeps t1; if both are active, the result is t2. A null
                // config tag list leaves the tag null.
                for (id in it.tags) {
                    matchedTag = tags?.firstOrNull { tag ->
                        tag.id == id && tag.status == "ACTIVE"
                    } ?: matchedTag
                }
                entity.tag = matchedTag
                list.add(entity)
            }
        }
        list.toString()
        return list
    }

    fun getLabels(): List<LabelEntity> {
        val labels =
            getLocalShopConfigUseCase.get()?.labels
        val finalList = ArrayList<LabelEntity>()
        shopEntity.toString()

        // Keeps the shop's label order and drops ids that are missing from the config or not
        // ACTIVE. For example, ids [l1, l2] with l1 ACTIVE and l2 INACTIVE give [l1], and a null
        // config label list gives an empty result.
        shopEntity.labels.forEach { id ->
            val label = labels?.firstOrNull { label -> label.id == id }
            if (label != null && label.status == "ACTIVE")
                finalList.add(label)
        }
        finalList.toString()
        return finalList
    }

    fun loadWalletBalance() {
        viewModelScope.launch {
            // Loading is ignored and Error is only logged, so only Success changes balancePairs.
            walletBalanceInMemoryOrLocalOrRemoteUseCase.getWalletBalanceInMemoryOrLocal().collect {

                when (it) {
                    is ResponseState.Loading -> {
                    }

                    is ResponseState.Success<*> -> {
                        // The cast expects Success data to be a WalletBalanceEntity or null; any
                        // other type throws ClassCastException.
                        val data = it.data as WalletBalanceEntity?
                        if (data != null) {
                            // Each balance becomes a (balanceId, title) pair for getBranches.
                            for (balance in data.balances) {
                                val pair = Pair(
                                    balance.balanceId,
                                    balance.title
                                )
                                balancePairs += pair
                            }
                        }
                    }

                    is ResponseState.Error<*> -> {
                        Log.w("ShopDetailsViewModel", "loadWalletBalance: ${it.localException}")

                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Throws if loadDataFromLocal never found the shop, since shopEntity is lateinit.
     */
    fun getShop(): NewShop {
        return shopEntity
    }
}

/*
 * Keeps the shop search screen's state in one SearchUiState flow. At creation it loads the local
 * shop history and the tag list, and starts a debounced watcher on queryText. setQuery updates the
 * title at once and feeds queryText. The watcher then calls search, which clears, hides or
 * launches SearchShopsTask depending on the query's length.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.new_shop.shop.SearchShopsUseCase
import com.telnorio.ewano.core.domain.new_shop.tag.ShopTagUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.shopsearch.SearchUiState
import app.shopsearch.SearchShopsTask
import app.shopsearch.SubmitSearchQueryJob
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopUi
import app.shopsearch.ClearLocalShopHistory
import android.util.Log
import com.telnorio.ewano.core.data.source.entity.new_shop.TagEntity
import com.telnorio.ewano.core.data.source.entity.profile.ShopsHistoryEntity

class ShopSearchViewModel(
    val searchShopsUseCase: SearchShopsUseCase,
    val dispatchers: CoroutineDispatchers,
    val profileSharedUseCase: ProfileSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val shopTagUseCase: ShopTagUseCase,
) : ViewModel() {
    val tag = "ShopSearchViewModel"

    val queryState = MutableStateFlow(
        SearchUiState(
            query = "",
            showHistory = false,
            history = emptyList(),
            showSearchTitle = false,
            searchTitle = "",
            showResults = false,
            showNoResults = false,
            results = emptyList(),
        )
    )
    /**
     * Same object as queryState, so updates through either name reach the fragment's collector.
     */
    val state = queryState

    /**
     * Holds only the raw text for the debounced watcher, separate from the query stored in
     * queryState.
     */
    val queryText = MutableStateFlow("")

    /**
     * The loaded history, kept so clearQuery can restore it after results were shown.
     */
    var tagList: List<ShopsHistoryEntity> = emptyList()
    /**
     * Tags keyed by id; a later tag with the same id replaces an earlier one.
     */
    var tagMap: Map<String, TagEntity> = emptyMap()
    /**
     * Only the latest search runs, because search cancels the previous job before anything else.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            val profile = profileSharedUseCase.profileAttributeFromLocal
            val tag = try {
                profile.shopHistoryEntity
            } catch (e: Exception) {
                // Any failure while reading the history counts as no history.
                emptyList<ShopsHistoryEntity>()
            }
            // History is shown only if the field is still blank and no history was set yet;
            // otherwise just the list is stored.
            if (tag.isEmpty().not()) {
                val temp = mutableListOf<ShopsHistoryEntity>()
                tag.forEach { t ->
                    temp.add(t)
                }
                tagList = temp
                queryState.update {
                    it.copy(
                        showHistory = it.query.isBlank() && it.history.isEmpty(),
                        history = temp
                    )
                }
            }

        }
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            shopTagUseCase.getTags().let {
                it.let { data ->
                    val tempMap = tagMap.toMutableMap()
                    data.forEach { tag ->
                        tempMap[tag.id] = tag
                    }
                    tagMap = tempMap
                }
            }
        }

        viewModelScope.launch(dispatchers.mainDispatchers()) {

            // Each keystroke restarts the 300 ms wait: typing "pizza" quickly searches only
            // "pizza", once, 300 ms after the last key.
            queryText
                .debounce(300)
                .collectLatest { text ->
                   search(text)
                }
        }
    }

    fun clearQuery() {
        queryState.update {
            it.copy(
                query = "",
                showHistory = tagList.isNotEmpty(),
                showSearchTitle = false,
                showResults =  false,
                showNoResults = false,
                history = tagList,
                results = emptyList(),
            )
        }
    }



    fun search(text: String) {
        searchJob?.cancel()
        // Three cases by length: blank restores the history; one or two characters hide results
        // and history but leave the title as setQuery set it; three or more launch the search. The
        // length is of the untrimmed text, so "  a" passes and searches "a".
        if (text.isBlank()) {
            clearQuery()
        } else if(text.length < 3){
            queryState.update {
                it.copy(
                    showHistory = false,
                    showResults = false,
                    showNoResults = false,
                    results = emptyList()
                )
            }
        }else {
            searchJob = viewModelScope.launch(dispatchers.ioDispatchers()) {
                try {
                    val query = text.trim()
                    SearchShopsTask(this@ShopSearchViewModel, query)()
                } catch (e: Exception) {
                    // Failures are logged and dropped; this method does not change the state for
                    // them.
                    Log.d(tag, "search failed: ${e.message}")
                }
            }
        }
    }

    // The screen's clear-history button (ShopSearchClickListener), run through ClearLocalShopHistory.
    fun clearHistory() {
        viewModelScope.launch { with(ClearLocalShopHistory(this@ShopSearchViewModel)) { invoke() } }
    }

    // A result was opened (ShopSearchCallback): the query goes into the search history (SubmitSearchQueryJob).
    fun onShopClicked(shop: ShopUi) {
        viewModelScope.launch { SubmitSearchQueryJob(this@ShopSearchViewModel)(this) }
    }

    /**
     * Hides history and results at once and shows the title for any non-empty text, for example
     * "kfc" inside quotes after the fixed prefix. The search itself waits for the debounce through
     * queryText.
     */
    fun setQuery(rawQuery: String) {
        queryState.update {
            it.copy(
                query = rawQuery,
                showHistory = false,
                showSearchTitle = rawQuery.isNotEmpty(),
                searchTitle = if (rawQuery.isNotEmpty()) "جستجو برای \"$rawQuery\"" else "",
                showResults = false,
                showNoResults = false,
            )
        }
        queryText.value = rawQuery
    }
}

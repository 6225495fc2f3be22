/*
 * Holds the shop's help entries for ShopFaqFragment; they start as an empty list and are loaded
 * once through ShopFaqSectionsLoader.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.domain.new_shop.shop.ShopUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.shopfaq.ShopFaqSectionsLoader

/**
 * Holds the shop's help entries; they are loaded once, when the screen's view model is made.
 */
@HiltViewModel
class ShopFaqVM @Inject constructor(
    val shopUseCase: ShopUseCase
) : ViewModel() {

    val itemsState = MutableStateFlow<List<InfoEntity>>(emptyList())

    val items = itemsState.asStateFlow()

    init {
        // Runs in viewModelScope, so the load survives view recreation and is cancelled only when
        // the view model is cleared.
        viewModelScope.launch { ShopFaqSectionsLoader(this@ShopFaqVM).load() }
    }
}

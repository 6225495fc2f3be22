/*
 * Loads the banks from GetBankListUseCase once, when the view model is constructed, and publishes
 * them through a MutableStateFlow that BankBSH reads.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.source.entity.direct_debit.BankItemEntity
import com.telnorio.ewano.core.domain.direct_debit.GetBankListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BankVM @Inject constructor(private val getBankListUseCase: GetBankListUseCase) : ViewModel() {
    /**
     * Starts as an empty list until init replaces it, so readers see the loaded banks once
     * construction finishes.
     */
    val banks = MutableStateFlow(listOf<BankItemEntity>())

    init {
        val items = getBankListUseCase.getBanks()
        // The first bank starts out selected
        items.forEachIndexed { index, it ->
            if (index == 0) it.isSelected = true
        }
        banks.value = items
    }
}

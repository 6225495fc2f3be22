/*
 * Both flags start true and combinedState is their AND; for example, origin false with hub true
 * gives false, hiding the progress bar.
 */
package com.telnorio.ewano.ui.fragments.card_management.container

import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import unnamed.BaseViewModel

class CardManagementFragmentVM constructor(
    private val bankCardUseCase: BankCardCrudUseCase
) : BaseViewModel() {

    val isOriginLoading = MutableStateFlow(true)
    val isHubLoading = MutableStateFlow(true)
    // Combines the origin and hub loading states into a single state
    val combinedState = isOriginLoading.combine(isHubLoading, Boolean::and)
}

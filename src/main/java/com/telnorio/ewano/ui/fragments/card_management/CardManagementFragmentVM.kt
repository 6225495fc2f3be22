/*
 * Keeps one enabled flag per card tab and exposes their AND as combinedState; the fragment writes
 * these flags and collects the result.
 */
package com.telnorio.ewano.ui.fragments.card_management

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class CardManagementFragmentVM : ViewModel() {
    /**
     * All flags start true, so tabs can be switched until some page reports otherwise.
     */
    val hubsEnabledState = MutableStateFlow(true)
    val originsEnabledState = MutableStateFlow(true)
    val destinationsEnabledState = MutableStateFlow(true)

    // Tabs stay switchable only while every tab allows it
    val combinedState = combine(
        hubsEnabledState,
        originsEnabledState,
        destinationsEnabledState
    ) { hubsEnable: Boolean, originsEnable: Boolean, destinationsEnable: Boolean ->
        hubsEnable && originsEnable && destinationsEnable
    }
}

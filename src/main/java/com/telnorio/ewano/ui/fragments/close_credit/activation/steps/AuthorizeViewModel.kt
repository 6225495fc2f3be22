package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

@HiltViewModel
class AuthorizeViewModel @Inject constructor(
    val prileRaUseCase: PrileRaUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val stepEvents = MutableStateFlow(false)
    val textState = MutableStateFlow("")
    val textEvents = MutableStateFlow(false)
    var idNumber: String = ""
    var serialNumber: String = ""
    var birthDate: String = ""

    // Valid once the two checked inputs report valid and the date carries a value; each starts
    // invalid (empty), so the first value comes at once
    val combinedInput: Flow<Boolean> = combine(
        stepEvents,
        textState,
        textEvents
    ) { first, second, third ->
        first && second.isNotEmpty() && third
    }

    /**
     * Has no replay, so a tap is only handled while navigationFlow is being collected.
     */
    val navigationEvents = MutableSharedFlow<Any?>()
    val navigationFlow = navigationEvents.asSharedFlow()
}

/*
 * Declares a Hilt ViewModel with no constructor dependencies whose init block builds a shared flow
 * and a false-valued state flow without storing either.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.result

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class SuccessOfCreditCardReissueFragmentVM @Inject constructor(

) : ViewModel() {
    init {
        MutableSharedFlow<Any?>()
        MutableStateFlow(false)
    }
}

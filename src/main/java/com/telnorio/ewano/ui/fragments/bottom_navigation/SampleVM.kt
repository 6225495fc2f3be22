/*
 * A view model that receives a BankCardCrudUseCase by injection and keeps it private, exposing no
 * members of its own.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import javax.inject.Inject

class SampleVM @Inject constructor(private val bankCardCrudUseCase: BankCardCrudUseCase) : ViewModel() {

    init {
        MutableLiveData<Any>()
    }

}

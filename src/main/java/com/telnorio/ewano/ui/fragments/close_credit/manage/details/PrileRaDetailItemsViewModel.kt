/*
 * Gives the credit detail help screen a view model holding the support phone number from
 * SupportUseCase.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.details

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.support.SupportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrileRaDetailItemsViewModel @Inject constructor(
    val supportUseCase: SupportUseCase,
) : ViewModel() {
    /**
     * Read from supportUseCase on first access, then kept for the view model's lifetime.
     */
    val mobileNumber by lazy { supportUseCase.supportTell }
}

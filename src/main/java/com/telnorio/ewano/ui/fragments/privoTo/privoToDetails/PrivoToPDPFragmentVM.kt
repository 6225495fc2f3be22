/*
 * A view model for the gift details screen that holds only the injected gift-buying use case.
 */
package com.telnorio.ewano.ui.fragments.privoTo.privoToDetails

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.gift.BuyGiftUseCase
import javax.inject.Inject

class PrivoToPDPFragmentVM @Inject constructor(val giftUseCase: BuyGiftUseCase) : ViewModel()

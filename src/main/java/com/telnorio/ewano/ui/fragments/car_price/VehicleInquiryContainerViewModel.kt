package com.telnorio.ewano.ui.fragments.car_price

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for inquiry fragment.
 */
@HiltViewModel
class VehicleInquiryContainerViewModel @Inject constructor(
    val config: ConfigSharedUseCase
) : ViewModel() {
    /**
     * Current wizard page; starts at 0, where the toolbar stays hidden.
     */
    val pageIndex = MutableStateFlow(0)

    /** The page under the name the split-out bodies use (VehicleInquiryLambda, CarPriceCollectLambda). */
    val currentPage get() = pageIndex
}

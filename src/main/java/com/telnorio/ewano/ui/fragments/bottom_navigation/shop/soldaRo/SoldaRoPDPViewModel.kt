/*
 * Exposes the injected ConfigSharedUseCase so the shop detail fragment can read the shared config
 * directly.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import javax.inject.Inject

class SoldaRoPDPViewModel @Inject constructor(val configSharedUseCase: ConfigSharedUseCase) :
    ViewModel()

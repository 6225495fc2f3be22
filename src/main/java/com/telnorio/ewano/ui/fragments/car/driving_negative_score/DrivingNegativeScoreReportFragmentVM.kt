package com.telnorio.ewano.ui.fragments.car.driving_negative_score

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

/**
 * The report screen's view model: the report comes in the navigation arguments, so it holds no
 * state; the configuration dependency is the one the factory hands in.
 */
class DrivingNegativeScoreReportFragmentVM(
    private val config: ConfigSharedUseCase
) : ViewModel()

package com.telnorio.ewano.ui.fragments.car.driving_license

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

/**
 * Holds no state or logic; the configuration dependency is unused here.
 */
class DrivingLicenseReportFragmentVM(
    private val config: ConfigSharedUseCase
) : ViewModel() {

}

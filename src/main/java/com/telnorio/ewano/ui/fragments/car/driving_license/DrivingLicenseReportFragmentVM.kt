package com.telnorio.ewano.ui.fragments.car.driving_license

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

/**
 * Holds no state; the report reads the configuration through it.
 */
class DrivingLicenseReportFragmentVM(
    private val config: ConfigSharedUseCase
) : ViewModel() {
    /** The config under the name the report's split-out body reads (ReportStatusUpdate). */
    val configSharedUseCase: ConfigSharedUseCase get() = config

}

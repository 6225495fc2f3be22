/*
 * Gives the report fragment access to the shared config use case for reading wages.
 */
package com.telnorio.ewano.ui.fragments.car.active_plates

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

class CylaVanReportFragmentViewModel( val configSharedUseCase: ConfigSharedUseCase) : ViewModel() {

}

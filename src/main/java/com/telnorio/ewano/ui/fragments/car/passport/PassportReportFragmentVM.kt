/*
 * Holds the passport service wage, read once from app config when the ViewModel is built.
 */
package com.telnorio.ewano.ui.fragments.car.passport

import androidx.lifecycle.ViewModel

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase

class PassportReportFragmentVM(
    private val sharedUseCase: ConfigSharedUseCase,
) : ViewModel() {

    // --- Config ---------------------------------------------------------------
    val wage: Long = sharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.passport.config.wage
}

/*
 * Loads the QR scanner core config and republishes it as a shared flow for PosQrBSH. The init
 * block launches QrConfigEmitLambda in viewModelScope, passing it this view model and the
 * coroutine scope. The sheet reads events, the read-only view of eventFlow.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cardselection.QrConfigEmitLambda
import com.telnorio.ewano.core.data.source.entity.config.configuration.QrScannerCoreConfigEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PosQrBSHVm @Inject constructor(val configSharedUseCase: ConfigSharedUseCase) :
    ViewModel() {

    /**
     * Runs when Hilt creates the view model, so the config load starts once per view model, not
     * once per sheet view.
     */
    init {
        configUseCase()
    }

    /**
     * replay = 1 keeps the config for the sheet, which starts collecting after it is emitted.
     */
    val eventFlow = MutableSharedFlow<QrScannerCoreConfigEntity>(replay = 1)

    private fun configUseCase() {
        viewModelScope.launch {
            QrConfigEmitLambda(this@PosQrBSHVm).invoke(this)
        }
    }

    /**
     * A read-only view: collectors can receive but cannot emit.
     */
    val events = eventFlow.asSharedFlow()
}

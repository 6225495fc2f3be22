/*
 * Holds the serial typed in QrScannerBSH and a replaying response flow for it, both kept for as
 * long as the view model lives.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.payments.QrcodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class QrScannerBSHVm @Inject constructor(
    val qrcodeUseCase: QrcodeUseCase
) : ViewModel() {

    /**
     * Empty until the input emits a serial.
     */
    var serialNumber = ""

    /**
     * replay = 1 hands the last ResponseState to a collector that subscribes later.
     */
    val serialNumberEventFlow = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val serialNumberFlow = serialNumberEventFlow.asSharedFlow()

}

package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CreditTransferInfoBottomSheetVm(val creditTransferUseCase: CreditTransferUseCase, val otpUseCase: OtpUseCase, private val generalUseCase: GeneralUseCase) :
    ViewModel() {

    init {
        // instances are created but not kept
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value emitted with no collector is lost.
     */
    val events = MutableSharedFlow<Any>()
    /**
     * Read-only view, so collectors cannot emit.
     */
    val eventsReadOnly = events.asSharedFlow()
    /** The sheet's events, as app.cardselection.CreditTransferInfoStarter collects them. */
    val stateHolder get() = eventsReadOnly
    /** The signed-in user's details the sheet reads (its phone number). */
    val userInfo get() = generalUseCase



}

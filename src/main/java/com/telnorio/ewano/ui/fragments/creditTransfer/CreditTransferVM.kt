package com.telnorio.ewano.ui.fragments.creditTransfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.creditTransfer.FetchTransferInfo
import app.creditTransfer.SubmitTransfer
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CreditTransferVM @Inject constructor(
    val creditTransferUseCase: CreditTransferUseCase,
    private val generalUseCase: GeneralUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    private val contentSharedUseCase: ContentSharedUseCase
) : ViewModel() {

    val phoneNumberState = MutableStateFlow("")
    val amountState = MutableStateFlow("")
    val noteState = MutableStateFlow("")

    /**
     * Emits only after all three states have a value; each starts as an empty string, so an
     * initial false is produced immediately.
     */
    val isFormValid: Flow<Boolean> = combine(
        flow = phoneNumberState,
        flow2 = amountState,
        flow3 = noteState
    )
    { phone, amount, _ ->
        (phone.length == 10 || phone.length == 11) && amount.isNotEmpty() && (amount.toLongOrNull() ?: 0L) > 0
    }

    val mutableSubmitState = MutableLiveData<Any?>()
    val submitState: MutableLiveData<Any?> = mutableSubmitState

    val mutableCloseEvent = MutableLiveData<Any?>()
    val closeEvent: MutableLiveData<Any?> = mutableCloseEvent

    /**
     * Starts with an empty entity rather than null, so collectors receive a non-null value on
     * first subscription.
     */
    val infoDialogState =
        MutableStateFlow<InformationDialogEntity?>(value = InformationDialogEntity())
    val infoDialog: StateFlow<InformationDialogEntity?> = infoDialogState.asStateFlow()

    /** Read names of the split-out collectors (app.creditTransfer CollectTransferStateCoroutine, CreditTransferStateCoroutine). */
    val isButtonEnabled: Flow<Boolean> get() = isFormValid
    val informationDialog: StateFlow<InformationDialogEntity?> get() = infoDialog

    /** The content configuration, under the name app.creditTransfer.ShowWelfareTransferDialog reads. */
    val contentRepository: ContentSharedUseCase get() = contentSharedUseCase
    /** The user's profile (the OTP sheet of FragmentActionFunction kind 8 reads its phone number). */
    val userInfo: GeneralUseCase get() = generalUseCase

    /** The recipient lookup's states (app.creditTransfer.FetchTransferInfo), shown by CreditTransferResultHandler 0. */
    val transferInfoState = MutableLiveData<Any?>()
    fun publishTransferInfo(state: Any?) { transferInfoState.value = state }

    /** Looks the recipient up (app.creditTransfer.FetchTransferInfo), under the name CreditTransferActions 2 calls. */
    fun submitTransfer() {
        viewModelScope.launch { FetchTransferInfo(this@CreditTransferVM) }
    }

    init {
        viewModelScope.launch {
            infoDialogState.value = InformationDialogEntity()
        }
    }

    /**
     * Submits the transfer with the OTP code; each state of the request goes to submitState
     * (app.creditTransfer.SubmitTransfer). Collected on the main dispatcher, as submitState is
     * set with setValue.
     */
    fun submitTransfer(i: String, transferSubmit: TransferSubmitRequest) {
        viewModelScope.launch(coroutineDispatchers.mainDispatchers()) {
            SubmitTransfer(this@CreditTransferVM, i, transferSubmit)
        }
    }
}

package com.telnorio.ewano.ui.fragments.car.details

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.enums.ViolationPaymentResultStatus
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.car.PlateUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class DraviRexPLPVM(val coroutineDispatchers: CoroutineDispatchers,
                        val plateUseCase: PlateUseCase,
                        val draviRexUseCase: DraviRexUseCase,
) : ViewModel() {

    private val tag = DraviRexPLPVM::class.simpleName

    var selectedPlate: PlateItem? = null

    var violationList: MutableList<String> = ArrayList()
    var violationDetails: MutableList<ViolationAllDetailsEntity> = ArrayList()


    /**
     * These flows have no replay and no buffer, so emit suspends until collectors take the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val loadingChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val loadingState = loadingChannel.asSharedFlow()

    private val errorChannel: MutableSharedFlow<String?> = MutableSharedFlow()
    val errorState = errorChannel.asSharedFlow()

    val successChannel: MutableSharedFlow<String?> = MutableSharedFlow()
    val successState = successChannel.asSharedFlow()

    val selectedViolation: MutableStateFlow<SelectedViolationModel?> = MutableStateFlow(SelectedViolationModel())

    /**
     * Emits true only when every entry of the model is CHECKED. A null model gives false, and
     * SharingStarted.Eagerly keeps the value current from creation, so a reader sees it before any
     * collector subscribes.
     */
    val combinedState: StateFlow<Boolean> = selectedViolation.map { state ->
        state?.all {
            it == SelectedViolationModel.CheckBoxState.CHECKED
        } ?: false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    val paymentInProgress = MutableStateFlow(false)

    /** States of the last inquiry, which the screen's list collector reads. */
    val stateHolder = MutableSharedFlow<ResponseState<*>>()

    /** States of the violation image requests, which the screen's image collector reads. */
    val imageHolder = MutableSharedFlow<ResponseState<*>>()




    val eventChannel: Channel<ViolationPLPEvent> = Channel()


    /**
     * Marks every entry of violationDetails whose id equals plateNo with the status that matches
     * the state: Error to FAILURE, Loading to LOADING, Success to SUCCESSFUL. The callback then
     * gets that entry's index. If nothing matches, the callback never runs; if ids repeat, it runs
     * once per match.
     */
    suspend fun updatePaymentStatus(
        viewModel: DraviRexPLPVM,
        plateNo: String,
        state: ResponseState<Double>,
        shouldUpdateStatus: suspend (Int) -> Unit
    ) {
        Log.d(viewModel.tag, state.toString())
        // The loop reads the list of the viewModel argument, not this instance, so callers pass
        // the instance whose list they want updated.
        viewModel.violationDetails.forEachIndexed { index, it ->
            if (it.id == plateNo) {
                Log.d(viewModel.tag, it.toString())
                it.paymentStatus = when (state) {
                    is ResponseState.Error  ->  ViolationPaymentResultStatus.FAILURE
                    is ResponseState.Loading  ->  ViolationPaymentResultStatus.LOADING
                    is ResponseState.Success  ->  ViolationPaymentResultStatus.SUCCESSFUL
                }
                Log.d(viewModel.tag, it.status.toString())
                shouldUpdateStatus(index)
            }
        }
    }



    fun fetchViolations() {
        viewModelScope.launch {
            // Each new model replaces the one selectedViolation holds, and collectLatest drops
            // work still pending for an older model. Errors surface only as messages on
            // errorChannel.
            draviRexUseCase.getSelectedViolations()
                .onException {
                    errorChannel.emit(it.message)
                }
                .onException {
                    errorChannel.emit(it.message)
                }
                .collectLatest { selectedViolationModel ->
                    this@DraviRexPLPVM.selectedViolation.emit(selectedViolationModel)
                }
        }
    }


    /**
     * The copy is a new list, so later changes to violationDetails do not reach it. The order
     * follows violationDetails.
     */
    fun getCheckedIds(): ArrayList<String> {
        return ArrayList(
            violationDetails
                .filter { it.isChecked }
                .map { it.id }
        )
    }



     /**
      * list may be null; belviNia is called on the nullable receiver. The payment runs on the
      * IO dispatcher.
      */
     fun handlePaymentInquiry(list : ArrayList<String?>?,latestInquiryPaymentModel: LatestInquiryPaymentModel) {
        Log.d(tag,list?.joinToString().toString())
        Log.d(tag,latestInquiryPaymentModel.toString())

         viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {

             list.belviNia(
                 latestInquiryPaymentModel = latestInquiryPaymentModel,
                 plateUseCase = plateUseCase,
                 state = {
                     updatePaymentStatus(
                         viewModel = this@DraviRexPLPVM,
                         plateNo = it,
                         state = ResponseState.loading,
                         shouldUpdateStatus = {

                         }
                     )
                 },
                 failureInquiry = { errorMessage, plateNo ->
                     Timber.tag(tag).e(errorMessage.toString())

                     Timber.tag(tag)
                         .d("errorMessage : %s , plateNo :%s", errorMessage, plateNo)

                     if (plateNo != null) {
                         // The failure and success callbacks start their own coroutines on
                         // viewModelScope. The status update therefore runs separately from the
                         // payment flow and stops when the ViewModel is cleared.
                         viewModelScope.launch {
                             updatePaymentStatus(
                                 viewModel = this@DraviRexPLPVM,
                                 plateNo = plateNo,
                                 state = ResponseState.Error(errorMessage),
                                 shouldUpdateStatus = {
                                     if (errorMessage == "201") {
                                         Timber.tag(tag).d("handlePaymentInquiry : %s", errorMessage)
                                     }
                                 }
                             )
                         }
                     }
                 },
                 onCompletion = {
                     Timber.tag(tag).i("handlePaymentInquiry is completed")
                 },
                 successInquiry = { plateNo ,response ->
                     Timber.tag(tag).i("successInquiry is completed")
                     Timber.tag(tag).i("$plateNo belviNia${response.data.message}")

                     if (plateNo != null) {
                         viewModelScope.launch {
                             updatePaymentStatus(
                                 viewModel = this@DraviRexPLPVM,
                                 plateNo = plateNo,
                                 state = ResponseState.Success(response.data.data.rf?.toDouble() ?: 0.0),
                                 shouldUpdateStatus = {
                                 }
                             )
                         }
                     }
                 },

                 )
         }
    }






}

/*
 * Holds the violations of one plate for the details screen and reports their payment. Loading,
 * error and success messages go out through shared flows with no replay, so a value emitted while
 * nothing collects is lost. The checked-violation summary lives in selectedViolation and feeds
 * combinedState. handlePaymentInquiry starts a payment on the IO dispatcher, and
 * updatePaymentStatus writes each result back into violationDetails, calling back with the row
 * index so the screen can refresh that row.
 */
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
import app.violation.PayViolationsLoop
import app.violation.SelectedViolationModelCollector
import timber.log.Timber

class DraviRexPLPVM(val coroutineDispatchers: CoroutineDispatchers,
                        val plateUseCase: PlateUseCase,
                        val draviRexUseCase: DraviRexUseCase,
) : ViewModel() {

    private val tag = DraviRexPLPVM::class.simpleName

    var selectedPlate: PlateItem? = null

    /**
     * violationDetails is the working list: getCheckedIds filters it, and updatePaymentStatus
     * edits its entries in place.
     */
    var violationList: MutableList<String> = ArrayList()
    var violationDetails: MutableList<ViolationAllDetailsEntity> = ArrayList()


    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit suspends until every
     * current collector has taken the value, and a value emitted with no collector is dropped.
     */
    private val loadingChannel: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val loadingState = loadingChannel.asSharedFlow()

    private val errorChannel: MutableSharedFlow<String?> = MutableSharedFlow()
    val errorState = errorChannel.asSharedFlow()

    val successChannel: MutableSharedFlow<ResponseState<*>> = MutableSharedFlow()
    val successState = successChannel.asSharedFlow()

    val selectedViolation: MutableStateFlow<SelectedViolationModel?> = MutableStateFlow(SelectedViolationModel())

    /**
     * True only when the summary reports every item checked; a null summary counts as false.
     * Eagerly starts collecting at once in viewModelScope, so the value is current even before the
     * screen subscribes.
     */
    val combinedState: StateFlow<Boolean> = selectedViolation.map { state ->
        state?.areAllItemsChecked ?: false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    val paymentInProgress = MutableStateFlow(false)

    /** States of the last inquiry, which the screen's list collector reads. */
    val stateHolder = MutableSharedFlow<ResponseState<*>>()

    /** States of the violation image requests, which the screen's image collector reads. */
    val imageHolder = MutableSharedFlow<ResponseState<*>>()




    /**
     * A rendezvous channel: send suspends until a receiver takes the value.
     */
    val eventChannel: Channel<Int> = Channel()


    /**
     * Walks violationDetails and, for every entry whose id equals plateNo, maps the state to
     * paymentStatus (Error to FAILURE, Loading to LOADING, Success to SUCCESSFUL), then calls
     * shouldUpdateStatus with that entry's position. It works on the view model passed in, not
     * this one. Two matching entries trigger two callbacks, and no match triggers none.
     */
    suspend fun updatePaymentStatus(
        viewModel: DraviRexPLPVM,
        plateNo: String,
        state: ResponseState<*>,
        shouldUpdateStatus: suspend (Int) -> Unit
    ) {
        Log.d(viewModel.tag, state.toString())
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



    /**
     * Shows the progress of a violation payment: loading while it runs, and the error message when
     * it fails.
     */
    suspend fun updatePaymentViewState(state: ResponseState<*>) {
        // Loading emits true, while Success and Error both emit false, so the spinner stops before
        // an error message goes out.
        loadingChannel.emit(state is ResponseState.Loading)
        if (state is ResponseState.Error) {
            // The message may be null when the error carries no localException.
            errorChannel.emit(state.localException?.errorMessage)
        }
    }

    fun fetchViolations() {
        viewModelScope.launch {
            // The summary of the checked violations replaces the one selectedViolation holds.
            SelectedViolationModelCollector(this@DraviRexPLPVM).update()
        }
    }


    /**
     * The copy is a new list, so later changes to violationDetails do not reach it. The order
     * follows violationDetails.
     */
    fun getCheckedIds(): ArrayList<String> {
        // Example: entries a (checked), b and c (checked) give [a, c]; with no checked entry the
        // result is an empty list.
        return ArrayList(
            violationDetails
                .filter { it.isChecked }
                .map { it.id }
        )
    }



     /**
      * list may be null; it is joined into the balances of each payment. The payment runs on the
      * IO dispatcher.
      */
     fun handlePaymentInquiry(list : ArrayList<String>?,latestInquiryPaymentModel: LatestInquiryPaymentModel) {
        Log.d(tag,list?.joinToString().toString())
        Log.d(tag,latestInquiryPaymentModel.toString())

         viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {

             PayViolationsLoop(latestInquiryPaymentModel, this@DraviRexPLPVM, list)(this)
         }
    }






}

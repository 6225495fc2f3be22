/*
 * Holds the plate and the first violation passed to the inquiry screen and runs the violation
 * payment step. Both values are read from SavedStateHandle at construction. plateItem stays
 * writable so the fragment can swap in the plate returned by payment. belviNia launches
 * DraviRexPaymentLambda on the IO dispatcher, and results are exposed through violations.
 */
package com.telnorio.ewano.ui.fragments.car.all_inquiry

import car.violation.inquiry.DraviRexPaymentLambda
import com.telnorio.ewano.core.data.ResponseState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.car.PlateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DraviRexAllInquiryVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val billsUseCase: BillsUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val plateUseCase: PlateUseCase,
    val draviRexUseCase: DraviRexUseCase
) : ViewModel() {

    private val TAG = DraviRexAllInquiryVM::class.simpleName
    /**
     * Null when no plateItem entry was saved.
     */
    var plateItem: PlateItem? = savedStateHandle.get<PlateItem>("plateItem")
    /**
     * Only the first element of violationsList is kept; a missing or empty array gives null, which
     * the fragment shows as no debt.
     */
    val violation: ViolationAllDetailsEntity? =
        savedStateHandle.get<Array<ViolationAllDetailsEntity>>("violationsList")
            ?.firstOrNull()


    init {

        violation.toString()
    }

    /**
     * Declared without an initializer and assigned in the later init block; Kotlin runs property
     * initializers and init blocks in source order, so the first init block must not touch these.
     */
    val mutableViolations: MutableSharedFlow<Pair<ResponseState<*>, String>>
    val violations: SharedFlow<Pair<ResponseState<*>, String>>

    /**
     * Null balances become an empty list before the cast, so DraviRexPaymentLambda never receives
     * null.
     */
    fun belviNia(violationId: String, balances: ArrayList<*>?) {
        balances?.joinToString()
        viewModelScope.launch(
            coroutineDispatchers.ioDispatchers(),
        ) {
            @Suppress("UNCHECKED_CAST")
            DraviRexPaymentLambda(this@DraviRexAllInquiryVM, (balances ?: ArrayList<String>()) as ArrayList<String>, violationId).pay()
        }
    }


    init {
        // With the default of no replay, a collector only sees pairs emitted after it subscribes.
        mutableViolations = MutableSharedFlow()
        // Read-only view for collectors, so only this view model can emit.
        violations = mutableViolations.asSharedFlow()
    }

}

/*
 * Holds the state for the installment detail screen: a replayed flow of detail states, the
 * installment id chosen by the screen, and a holder for the bill payment status. The payment
 * status starts out null, and billStatusFlow passes on only the non-null states, typed as bill
 * status results.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.ResponseState as Resource
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentDetailEntity
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class InstallmentDetailViewModel @Inject constructor(
    private val useCase: CreditManagementUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    /**
     * Replay of 1 means a collector that subscribes late, for example after the view is recreated,
     * still gets the latest state at once.
     */
    private val _state = MutableSharedFlow<Resource<InstallmentDetailEntity?>>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * Empty until the details screen copies the id from its navigation arguments in onViewCreated.
     */
    var installmentId = ""

    /**
     * The bill payment state under the names of the split-out bill submit (app.credit.billdetail.BillSubmitter
     * sets it) and the invoice launcher (BillDetailsStartedLauncher collects it).
     */
    val creditManagementUseCase: CreditManagementUseCase get() = useCase
    /**
     * Null means no payment state has been set yet, and billStatusFlow drops it.
     */
    val stateHolder = MutableStateFlow<Resource<*>?>(null)
    /**
     * Generic types are erased, so this cast is not checked at runtime, and only Resource values
     * carrying a CreditBillStatusEntity may be put into stateHolder.
     */
    @Suppress("UNCHECKED_CAST")
    val billStatusFlow get() = stateHolder.filterNotNull() as Flow<Resource<CreditBillStatusEntity?>>

}

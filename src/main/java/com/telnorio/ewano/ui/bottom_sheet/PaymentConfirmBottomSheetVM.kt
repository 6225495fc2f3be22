/*
 * Supplies the confirm sheet with data from the shared app config and from the direct-debit badge
 * use case. getPaymentTypes turns the configured priority list into selectable entries,
 * getMinAmount gives a type's minimum top-up, and toWalletType maps a type key to
 * IncreaseWalletType. loadDirectDebitBadge forwards badge data into a replaying shared flow that
 * the sheet collects to build its list.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.wallet.DirectDebitBadgeDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentConfirmBottomSheetVM @Inject constructor(
    private val configUseCase: ConfigSharedUseCase,
    val directDebitBadgeDataUseCase: DirectDebitBadgeDataUseCase
) : ViewModel() {
    /**
     * A replay of 1 keeps the latest badge for a collector that subscribes after it was emitted;
     * badgeFlowWrapper exposes the flow read-only.
     */
    val badgeFlow = MutableSharedFlow<DirectDebitBadgeData>(replay = 1)
    val badgeFlowWrapper = badgeFlow.asSharedFlow()

    /**
     * Each call starts another collection in viewModelScope, and every emitted badge is re-emitted
     * into badgeFlow until the view model is cleared.
     */
    fun loadDirectDebitBadge(directDebitState: DirectDebitState) {
        viewModelScope.launch {
            directDebitBadgeDataUseCase.getBadgeData(directDebitState).collect { badgeFlow.emit(it as DirectDebitBadgeData) }
        }
    }

    /**
     * Missing IPG or MPG minimums fall back to 15000 and a missing direct-debit minimum to 0,
     * while getPaymentTypes uses 0 for all three.
     */
    fun getMinAmount(paymentType: IncreaseWalletType): Long {
        return when (paymentType) {
            IncreaseWalletType.IPG -> configUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountIpg
                ?: 15000L
            IncreaseWalletType.MPG -> configUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountMPG
                ?: 15000L
            IncreaseWalletType.DIRECT_DEBIT -> {
                configUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.directDebitEntity?.minAmount
                    ?: 0L
            }
        }
    }

    fun getPaymentTypes(): ArrayList<PaymentTypeEntity> {
        val types = arrayListOf<PaymentTypeEntity>()
        // Order follows the configured priority list, and keys other than IPG, MPG and VELLAREL
        // are dropped. Each call builds new entities, so selection state is not shared between
        // calls.
        configUseCase.getConfigFromMemoryOrLocal().configuration.basic.paymentPriorityList.forEach {
            val type = when (it.type) {
                "IPG" -> PaymentTypeEntity(
                    "IPG",
                    minAmount = configUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountIpg ?: 0L,
                    isActive = it.isActive
                )

                "MPG" -> PaymentTypeEntity(
                    "MPG",
                    minAmount = configUseCase.getConfigFromMemoryOrLocal().configuration.basic.minAmountMPG ?: 0L,
                    isActive = it.isActive
                )

                "VELLAREL" -> PaymentTypeEntity(
                    "VELLAREL",
                    minAmount = configUseCase.getConfigFromMemoryOrLocal().configuration.coreServices
                        .directDebitEntity?.minAmount ?: 0L,
                    isActive = it.isActive
                )

                else -> null
            }
            type?.let { at -> types.add(at) }
            // This runs after every addition, but once an active entry is present it stays the
            // first active one. The earliest active type in priority order therefore ends up
            // selected, and if none is active, none is selected.
            types.firstOrNull { at -> at.isActive }?.isSelected = true
        }
        return types
    }

    /** toWalletType under the name the confirm action (ClickDispatcher kind 17) calls. */
    fun toIncreaseWalletType(type: String) = toWalletType(type)

    /**
     * This is the inverse of the keys used by getPaymentTypes. Any other string, including an
     * empty selectedType, gives null.
     */
    fun toWalletType(type: String) : IncreaseWalletType? {
        return when (type) {
            "IPG" -> IncreaseWalletType.IPG
            "MPG" -> IncreaseWalletType.MPG
            "VELLAREL" -> IncreaseWalletType.DIRECT_DEBIT
            else -> null
        }
    }
}

package com.telnorio.ewano.ui.fragments.topup

import com.telnorio.ewano.core.data.ResponseState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.extension.profile.toPhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import com.telnorio.ewano.data.enums.ChargeAmountErrorMessageEnum
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.ProfileTopUpUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.topUp.ChargeUseCase
import util.pool.EntityComparator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TopUpCustomPDPAmountFragmentVM @Inject constructor(
    val chargeUseCase: ChargeUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val generalUseCase: GeneralUseCase,
    val updateTopUpUseCase: ProfileTopUpUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val tag = TopUpCustomPDPAmountFragmentVM::class.simpleName
    /**
     * This flow has no emitter of its own, so nothing ever arrives on it. Events go through events
     * and secondaryEventsFlow instead.
     */
    val eventsFlow = MutableSharedFlow<Any?>().asSharedFlow()
    val events = MutableSharedFlow<Any?>()
    val secondaryEventsFlow = events.asSharedFlow()

    /** Wallet balance states, emitted by the shared state collector (kind 24). */
    val topUpCustomPDPState = MutableSharedFlow<ResponseState<*>>()

    val amountState = MutableStateFlow("")

    val topUpHistoryState = MutableStateFlow( arrayListOf<TopUpHistoryEntity>())

    /** States of the charge bought from this screen; a success is added to the history (TopUpStateCollector 0). */
    val chargeState = MutableSharedFlow<ResponseState<*>>()

    /** States of adding the number to the user's numbers (TopUpStateCollector 1). */
    val addNumberState = MutableSharedFlow<ResponseState<*>>()

    /**
     * The state starts as a new empty list, so the history is always loaded once, into the list
     * held by the state flow.
     */
    init {
       if (topUpHistoryState.value.isEmpty())
        topUpHistoryState.value.addAll(generalUseCase.getTopUpHistory())
        topUpHistoryState.value.size
        // The sorted result is not stored, so topUpHistoryState keeps the unsorted history.
        topUpHistoryState.value.toPhoneNumbersHistoryEntity().sortedWith(EntityComparator(18))
    }




    /** The top-up configuration of [operator]: its recharge types carry the amount limits and their messages. */
    fun getMnoTopUpConfig(operator: String): MnoTopUpBasedEntity? =
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.topup.topUpCoreConfig.mnoBasedList
            .firstOrNull { it.mno == operator }

    /**
     * Which limit of [operator]'s NORMAL recharge type [amount] breaks: below its minimum, above its
     * maximum or off its step (a limit of 0 is not set); NONE when it breaks none or there is no
     * such recharge type.
     */
    fun getRechargeTypeByOperatorName(amount: Long, operator: String): ChargeAmountErrorMessageEnum {
        val normal = getMnoTopUpConfig(operator)?.rechargeTypes?.firstOrNull { it.type == "NORMAL" }
            ?: return ChargeAmountErrorMessageEnum.NONE
        return when {
            amount < normal.minAmount -> ChargeAmountErrorMessageEnum.MiN
            normal.maxAmount > 0 && amount > normal.maxAmount -> ChargeAmountErrorMessageEnum.MAX
            normal.stepAmount > 0 && amount % normal.stepAmount != 0L -> ChargeAmountErrorMessageEnum.STEP
            else -> ChargeAmountErrorMessageEnum.NONE
        }
    }

    /**
     * Adds the charge just made to the history held in [topUpHistoryState] and saves the whole
     * list, as the other top-up history savers do (TopUpHistorySaver, emitAndSaveTopUpHistory).
     */
    fun updateTopupHistory(entity: TopUpHistoryEntity?) {
        if (entity != null) topUpHistoryState.value.add(entity)
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            profileTopUpUseCase.addTopUpHistory(topUpHistoryState.value)
        }
    }

    /** The top-up history use case, under the name the history saver reads it by. */
    val profileTopUpUseCase: ProfileTopUpUseCase
        get() = updateTopUpUseCase
}

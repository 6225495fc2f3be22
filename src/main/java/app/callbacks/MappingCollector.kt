package app.callbacks

import app.garlenex.CardInfoState
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityAmountModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityConfigModel
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitContractEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector and turns each upstream value into what that collector expects,
 * with the fixed selector choosing the mapping. Every branch first casts the value to the type its
 * mapping needs, so a value of another type makes emit throw instead of forwarding anything.
 */
class MappingCollector(
    private val delegate: FlowCollector<Any?>,
    private val selector: Int
) : FlowCollector<Any?> {
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                value as DirectDebitInfoFragment
                // Combines the fragment's current state data with its config value into a single
                // ResponseState2 for the downstream collector.
                return delegate.emit(ResponseState2(value.state.data, value.config.value))
            }
            1 -> {
                value as Pair<*, *>
                // Emits only the pair's second element; when that element is null, nothing is sent
                // for this value.
                return value.second?.let {
                    delegate.emit(it)
                } ?: Unit
            }
            2, 3 -> {
                value as SelectedViolationModel
                // Emits true only for an amount above zero, so an amount of 0 emits false.
                delegate.emit(value.amount.toLong() > 0L)
            }
            4, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21 -> {
                value as ResponseState<*>
                // Passes the response state through unchanged; the cast only checks its type.
                delegate.emit(value as Any)
            }
            5 -> {
                value as NewConfigurationEntity
                val preDefined = value.coreServices.charity.charityConfig.predefinedAmount
                // The predefined amount is marked as selected in the list
                val result = value.coreServices.charity.charityConfig.let { config ->
                    val list = config.amounts.map {
                        // Amounts are compared as longs, so with amounts 10 and 20 and a
                        // predefined amount of 20, the list becomes ("10", false) and ("20",
                        // true). Every entry equal to the predefined amount is marked.
                        if (it.toLong() == preDefined)
                            CharityAmountModel(it.toLong()
                                .toString(), true)
                        else CharityAmountModel(it.toLong()
                            .toString(), false)
                    }
                    // Only the amounts list is rebuilt; the limits, multiple and error fields are
                    // copied over from the config.
                    CharityConfigModel(
                        ArrayList(list), config.minAmount, config.maxAmount,
                        config.minAmountError, config.maxAmountError,
                        config.multipleAmount, config.multipleAmountError
                    )
                }
                delegate.emit(result)
            }
            8 -> {
                value as DirectDebitContractEntity?
                val bankName = value?.bankName ?: ""
                // A null contract or a null bank name both emit an empty string.
                delegate.emit(bankName)
            }
            22 -> {
                value as CardInfoState
                val dat = (value as CardInfoState).navigateToPayment

                return delegate.emit(dat)

            }
            23 -> {
                value as CardInfoState


                return delegate.emit(value.informationDialogEntity)

            }
            24 -> {
                value as CardInfoState

                return delegate.emit(value.shebaState)


            }
            25 -> {
                value as CardInfoState


                return delegate.emit(value.isButtonEnabled)

            }
            26 -> {
                value as CardInfoState

                // A null card number emits nothing.
                return value.cardNumber?.let { delegate.emit(it) } ?: Unit


            }
            27 -> {
                value as CardInfoState

                return delegate.emit(value.isCardsRequested)


            }
            28 -> {
                value as CardInfoState

                return delegate.emit(value.caption)


            }
            else -> {
                // Reached for selector 29 and above and for negative selectors.
                value as CardInfoState


                return delegate.emit(value.bankCardsState)

            }
        }
    }
}

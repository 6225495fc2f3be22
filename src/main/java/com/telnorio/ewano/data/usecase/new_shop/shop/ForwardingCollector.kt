/*
 * Turns flow values into view model and use case side effects through one FlowCollector class. The
 * kind set at construction picks a branch in emit. host supplies the object or lambda acted on,
 * and extra carries the downstream collector, the result holder or a cached entity. Kinds 11 and
 * 13, and any kind without its own branch, go through onCreditInfoResponse, which switches on kind
 * again to pick the view model. A host or extra of the wrong type shows up as ClassCastException
 * at the first emit, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnorio.ewano.data.usecase.new_shop.shop

import app.balance.BalanceStateLambda
import app.ui.cardaddress.ResponseStateEmitter
import card.style.flow.ResponseStateEmitter as CardStyleResponseStateEmitter
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.profile.getNeededCreditAddress
import com.telnorio.ewano.core.data.extension.profile.getNeededDeliveryAddress
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.config.BannerTokenEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.data.usecase.profile.ProfileDestinationBankCardUseCaseImpl
import com.telnorio.ewano.data.usecase.wallet.WalletBalanceUseCaseImpl
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM
import com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour is picked by [kind]; [host] and [extra] hold
 * the objects that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCollector(
    @JvmField val kind: Int,
    @JvmField val host: Any?,
    @JvmField val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds kind 6: action runs on each value before the same value goes to downstream, so an
     * action that suspends or throws delays or stops delivery.
     */
    constructor(downstream: FlowCollector<*>, action: suspend (Any?) -> Unit) : this(6, action, downstream)

    /**
     * Builds kind 4: the first value the predicate accepts is stored in holder.element, and holder
     * is left untouched if no value matches.
     */
    constructor(predicate: suspend (Any?) -> Boolean, holder: Ref.ObjectRef<*>) : this(4, predicate, holder)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 2 only require the value to be a ResponseState, then pass it unchanged
            // to the collector in extra.
            0 -> {
                val state = value as ResponseState<*>
                (extra as FlowCollector<Any?>).emit(state)
            }

            1 -> {
                val useCase = host as ProfileDestinationBankCardUseCaseImpl

                // Strips unwanted characters from card numbers and drops duplicates
                val rawList: MutableList<DestinationCardEntity> = (value as ProfileEntity).attributes.destinationCardsList?.onEach {
                    // onEach rewrites each entity in place before distinctBy runs. distinctBy then
                    // keeps the first entity for each cleaned number, so two cards whose numbers
                    // differ only in removed characters leave one entry. A null list yields an
                    // empty mutable list.
                    it.cardNumber = it.cardNumber.replace(useCase.regex, "")
                }?.distinctBy { it.cardNumber }?.toMutableList() ?: mutableListOf()

                (extra as FlowCollector<Any?>).emit(rawList)
            }

            2 -> {
                val state = value as ResponseState<*>
                (extra as FlowCollector<Any?>).emit(state)
            }

            3 -> {
                // Passes values on while the predicate holds, then stops the flow
                if ((host as suspend (Any?) -> Boolean)(value)) {
                    (extra as FlowCollector<Any?>).emit(value)
                } else {
                    // AbortFlowException carries this collector as its owner, so the surrounding
                    // operator can recognise its own stop and end collection without an error.
                    throw AbortFlowException(this)
                }
            }

            4 -> {
                // Keeps the first matching value and stops the flow
                if ((host as suspend (Any?) -> Boolean)(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    // The element is written before throwing, so it is already set when the
                    // aborted collection returns to the caller.
                    throw AbortFlowException(this)
                }
            }

            5 -> {
                // Keeps the first matching value and stops the flow
                if ((host as suspend (Any?) -> Boolean)(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            6 -> {
                val delegate = extra as FlowCollector<Any?>
                (host as suspend (Any?) -> Any?)(value)
                delegate.emit(value)
            }

            7 -> {
                val state = value as ResponseState<*>
                val walletBalanceUseCaseImpl = host as WalletBalanceUseCaseImpl
                val gate = extra as FlowCollector<Any?>

                if (state is ResponseState.Success) {
                    // The flag falls back to false when data is null or the field is null. It is
                    // saved before the Success state is passed on, and non-success states skip the
                    // save.
                    walletBalanceUseCaseImpl.walletRepository.saveCardManageableShowStatus(
                        (state.data as CreditEntity?)?.cardManageableShowStatus ?: false
                    )
                    gate.emit(state)
                } else {
                    gate.emit(state)
                }
            }

            8 -> {
                val state = value as ResponseState<*>
                val cardBalanceVM = host as CardBalanceFragmentVM

                // The state, the view model and the String held in extra go to BalanceStateLambda,
                // which runs on the main dispatcher; emit suspends until it finishes.
                withContext(
                    cardBalanceVM.coroutineDispatchers.mainDispatchers(),
                    BalanceStateLambda(state, cardBalanceVM, extra as String, null)
                )
            }

            9 -> {
                // Every state is paired with the same BannerTokenEntity held in extra before
                // reaching bannerEvents.
                val state = value as ResponseState<*>
                (host as BaseFragmentViewModel).bannerEvents.emit(Pair(state as ResponseState<ThirdPartyGenerationTokenEntity>, extra as BannerTokenEntity))
            }

            10 -> {
                // Each badge is paired with the DirectDebitState fixed in extra and sent to
                // thirdFlow.
                val data = value as DirectDebitBadgeData
                (host as WalletIncreaseFragmentVM).thirdFlow.emit(Pair(data, extra as DirectDebitState))
            }

            11 -> onCreditInfoResponse(value as ResponseState<*>)

            12 -> {
                val entity = value as ProfileCreditInfoEntity?
                if (entity != null) {
                    // A null entity adds nothing. Otherwise each address is added only if its
                    // fullAddress is non-empty, credit first, then delivery. For example, an empty
                    // credit address and a filled delivery address leave one item in extra.
                    val length = entity.getNeededCreditAddress().fullAddress.length
                    val out = extra as ArrayList<Any?>
                    if (length > 0) {
                        out.add(entity.getNeededCreditAddress())
                    }
                    if (entity.getNeededDeliveryAddress().fullAddress.length > 0) {
                        out.add(entity.getNeededDeliveryAddress())
                    }
                }
            }

            13 -> onCreditInfoResponse(value as ResponseState<*>)

            else -> onCreditInfoResponse(value as ResponseState<*>)
        }
    }

    /**
     * The three branches differ in the order of notifying observers and storing the cached
     * ProfileCreditInfoEntity from extra locally, and the store happens only on Success.
     */
    suspend fun onCreditInfoResponse(state: ResponseState<*>) {
        when (kind) {
            11 -> {
                val vm = host as EditInformationViewModel
                // updateResult receives every state first; the local update follows only for
                // Success.
                vm.updateResult.emit(state)

                if (state is ResponseState.Success) {
                    vm.profileAttrUseCase.updateCreditInfoInLocal(extra as ProfileCreditInfoEntity)
                }
            }

            13 -> {
                val vm = host as CardAddressVM
                if (state is ResponseState.Success) {
                    val cachedProfile = extra as ProfileCreditInfoEntity
                    // The local save and the profileCreditInfo assignment happen before observers
                    // are notified on the main dispatcher, so the view model already holds the
                    // cached profile when they run.
                    vm.profileAttrUseCase.updateCreditInfoInLocal(cachedProfile)
                    vm.profileCreditInfo = cachedProfile
                }

                withContext(vm.coroutineDispatchers.mainDispatchers()) { ResponseStateEmitter(vm, state).emit() }
            }

            else -> {
                val viewModel = host as CardIssuanceStyleVM
                // Unlike kind 13, the emitter runs first here, and the local update follows only
                // for Success.
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    CardStyleResponseStateEmitter(viewModel, state)()
                }

                if (state is ResponseState.Success) {
                    viewModel.profileAttrUseCase.updateCreditInfoInLocal(extra as ProfileCreditInfoEntity)
                }
            }
        }
    }
}

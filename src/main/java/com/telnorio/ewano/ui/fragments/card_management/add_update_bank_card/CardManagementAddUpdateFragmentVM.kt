/*
 * Turns an edited bank card into an update request for one of two card kinds and publishes the
 * outcome on a per-kind event stream. updateBankCard picks the request type from the card tag. In
 * a background coroutine it then pairs the stored user profile with the device id and passes
 * userId and deviceId to the matching use case call. The results are re-emitted to
 * originCardsEvents or hubCardsEvents, which screens read through the read-only views. Each of
 * these is a SharedFlow with no replay, so a result emitted while nothing is collecting is
 * dropped.
 */
package com.telnorio.ewano.ui.fragments.card_management.add_update_bank_card

import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResultWrapper
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

import unnamed.BaseViewModel

class CardManagementAddUpdateFragmentVM(
    private val bankCardCrudUseCase: BankCardCrudUseCase,
    private val profileDestinationBankCardUseCase: ProfileDestinationBankCardUseCase,
    private val profileSharedUseCase: ProfileSharedUseCase,
    private val profileUpdateUseCase: ProfileUpdateUseCase,
    private val deviceUseCase: DeviceUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : BaseViewModel() {
    val TAG: String = "CardManagementAddUpdateFragmentVM"
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Origin update results; only Success and Failure wrappers ever reach this stream.
     */
    val originCardsEvents = MutableSharedFlow<ResultWrapper<Any?>>()
    val originCardsEventsFlow = originCardsEvents.asSharedFlow()

    /**
     * Hub update results; every wrapper the use case emits is forwarded here, including any state
     * other than Success and Failure.
     */
    val hubCardsEvents = MutableSharedFlow<ResultWrapper<Any?>>()
    val hubCardsEventsFlow = hubCardsEvents.asSharedFlow()

    val destinationCardsEvents = MutableSharedFlow<ResultWrapper<Any?>>()
    val destinationCardsEventsFlow = destinationCardsEvents.asSharedFlow()

    val profileUpdateEvents = MutableSharedFlow<ResultWrapper<Any?>>()
    val profileUpdateEventsFlow = profileUpdateEvents.asSharedFlow()

    val paymentDestinationCardsKey: String = "paymentDestinationCards"

    /**
     * cardType selects the branch by exact string match; any other value, such as the destination
     * tag used elsewhere, builds no request and launches nothing. Each call starts its own
     * coroutine, so two quick calls can run at the same time.
     */
    fun updateBankCard(cardData: BankCardEntity, cardType: String) {

        when {
            cardType == "ORIGIN_CARD_TAG" -> {

                // Copies id, expiry, default flag and title from the card into the origin request;
                // run makes the request the receiver so the nested call can pass it as this@run.
                UpdateOriginBankCardRequest(
                    id = cardData.id,
                    expireDate = cardData.expireDate,
                    defaultCard = cardData.isDefault,
                    cardTitle = cardData.cardTitle
                ).run {
                    viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                        // zip pairs the first profile with the first device id, the second with
                        // the second, and so on, and ends when either flow ends, so no request
                        // goes out until both have emitted. collectLatest cancels an update still
                        // in flight if a new pair arrives.
                        profileSharedUseCase.getUserProfileEntityFromPreference()
                            .zip(deviceUseCase.getDeviceId()) { profileEntity, deviceId ->
                                Pair(profileEntity.userId, deviceId)
                            }.collectLatest { updateBankCardParams ->
                                bankCardCrudUseCase.updateOriginBankCard(
                                    this@run, updateBankCardParams.first,
                                    updateBankCardParams.second
                                ).collectLatest {
                                    // Success and Failure are unwrapped and re-wrapped; any other
                                    // wrapper is dropped, so collectors never see intermediate
                                    // states from this call.
                                    when (it) {
                                        is ResultWrapper.Failure -> {
                                            originCardsEvents.emit(ResultWrapper.Failure(it.errorState))
                                        }

                                        is ResultWrapper.Success -> {
                                            originCardsEvents.emit(ResultWrapper.Success(it.data))
                                        }

                                        else -> {}
                                    }
                                }
                            }
                    }
                }
            }

            cardType == "HUB_CARD_TAG" -> {

                // The hub entity names the same card fields title and isDefault instead of
                // cardTitle and defaultCard.
                UpdatedHubBankCardEntity(
                    id = cardData.id,
                    expireDate = cardData.expireDate,
                    title = cardData.cardTitle,
                    isDefault = cardData.isDefault
                ).run {
                    viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                        profileSharedUseCase.getUserProfileEntityFromPreference()
                            .zip(deviceUseCase.getDeviceId()) { profile, deviceId ->
                                Pair(profile.userId, deviceId)
                            }.collectLatest { updateBankCardParams ->
                                bankCardCrudUseCase.updateHubBankCard(
                                    this@run,
                                    updateBankCardParams.first,
                                    updateBankCardParams.second
                                ).collectLatest {
                                    // The wrapper is emitted unchanged, so collectors of
                                    // hubCardsEventsFlow must handle every ResultWrapper case, not
                                    // only Success and Failure.
                                    hubCardsEvents.emit(it)
                                }
                            }
                    }
                }
            }
        }
    }

}

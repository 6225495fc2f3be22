/*
 * Routes each ResponseState a bank card flow emits to the view model's streams, with caseIndex
 * fixed at construction choosing the handling. Every case switches to the view model's main
 * dispatcher before emitting, so the source flow's collection waits until the handling finishes.
 * Cases 0, 2, 3 and the default clear the loading flag and report errors on the error stream. On
 * success, cases 0, 2 and 3 post the card number and IBAN as the origin card, while the default
 * decodes the profile's destination cards data into invoices. Case 1 only forwards states to the
 * hub events.
 */
package cardmanagement

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity2
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragmentVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * caseIndex picks the branch in handleResponse; any value outside 0 to 3 falls to the destination
 * card branch.
 */
class ResponseStateCollector(
    private val viewModel: CardManagementAddUpdateFragmentVM,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The bank card use case flows are Flow<*>; each value they emit is a ResponseState.
        handleResponse(value as ResponseState<*>)
    }

    private suspend fun handleResponse(responseState: ResponseState<*>) {
        when (caseIndex) {
            // Used by addOriginBankCardSuspend after adding an origin card.
            0 -> {
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    when (responseState) {
                        is ResponseState.Success<*> -> {
                            viewModel.mutableShowLoading.emit(false)
                            viewModel.mutableShowLoading.emit(false)
                            viewModel.mutableHubEvents.emit(responseState)
                            // With no data, the invoices are reset to an empty list instead of an
                            // origin card being posted.
                            if (responseState.data != null) {
                                viewModel.originCreditCardEntity.postValue(
                                    OriginCreditCardEntity(
                                        responseState.data.cardNumber,
                                        responseState.data.cardIban
                                    )
                                )
                            } else {
                                viewModel.invoices.postValue(arrayListOf<Any>())
                            }

                            // Runs after the states are emitted, so a status request follows every
                            // successful add, with or without data.
                            viewModel.requestCardStatus()
                        }
                        is ResponseState.Error<*> -> {
                            // Here hub events come before the error stream; cases 2 and 3 emit
                            // them in the opposite order.
                            viewModel.mutableShowLoading.emit(false)
                            viewModel.mutableHubEvents.emit(responseState)
                            viewModel.mutableError.emit(responseState)
                        }
                    }
                }
                (responseState.data as BankCardEntity?)?.cardNumber
            }
            // Case 1 leaves the loading flag and error stream untouched and passes every state,
            // success or error, to hub events.
            1 -> {
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel.mutableHubEvents.emit(responseState)
                }
            }
            // Case 2 reports success on the card status stream rather than hub events; only errors
            // reach hub events.
            2 -> {
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    when (responseState) {
                        is ResponseState.Success<*> -> {
                            viewModel.mutableShowLoading.emit(false)
                            // A success without data skips the origin card post but still emits on
                            // the card status stream.
                            if (responseState.data != null) {
                                viewModel.originCreditCardEntity.postValue(
                                    OriginCreditCardEntity(
                                        responseState.data.cardNumber,
                                        responseState.data.cardIban
                                    )
                                )
                            }

                            viewModel.mutableCardStatus.emit(
                                responseState
                            )
                        }
                        is ResponseState.Error<*> -> {
                            viewModel.mutableShowLoading.emit(false)
                            viewModel.mutableError.emit(
                                responseState
                            )
                            viewModel.mutableHubEvents.emit(responseState)
                        }
                    }
                }
                viewModel.tag
                (responseState.data as BankCardEntity?)?.cardNumber
            }
            // Case 3 handles states exactly as case 2 does.
            3 -> {
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    when (responseState) {
                        is ResponseState.Success<*> -> {
                            viewModel.mutableShowLoading.emit(false)
                            if (responseState.data != null) {
                                viewModel.originCreditCardEntity.postValue(
                                    OriginCreditCardEntity(
                                        responseState.data.cardNumber,
                                        responseState.data.cardIban
                                    )
                                )
                            }

                            viewModel.mutableCardStatus.emit(
                                responseState
                            )
                        }
                        is ResponseState.Error<*> -> {
                            viewModel.mutableShowLoading.emit(false)
                            viewModel.mutableError.emit(
                                responseState
                            )
                            viewModel.mutableHubEvents.emit(responseState)
                        }
                    }
                }
                viewModel.tag
                (responseState.data as BankCardEntity?)?.cardNumber
            }
            else -> {
                // Default case: the success data's profile attributes carry the destination cards
                // as a JSON string, decoded here into invoices.
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    when (responseState) {
                        is ResponseState.Success<*> -> {
                            viewModel.mutableShowLoading.emit(false)
                            // A success that carries no data posts null, the same as blank data.
                            if (responseState.data != null && responseState.data.attributes.destinationCardsData.isNotBlank()) {
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so Gson builds DestinationCardEntity2 objects rather
                                // than maps.
                                val type = object : TypeToken<ArrayList<DestinationCardEntity2>>() {}.type

                                // Malformed JSON makes fromJson throw, ending this collection;
                                // blank data never reaches the parser.
                                val array =
                                    Gson().fromJson<ArrayList<DestinationCardEntity2>>(
                                        responseState.data.attributes.destinationCardsData,
                                        type
                                    )

                                viewModel.invoices.postValue(array)
                            } else
                                viewModel.invoices.postValue(null)
                        }
                        is ResponseState.Error<*> -> {
                            // Error handling matches case 0: hub events, then the error stream.
                            viewModel.mutableShowLoading.emit(false)
                            viewModel.mutableHubEvents.emit(responseState)
                            viewModel.mutableError.emit(responseState)
                        }
                    }
                }
            }
        }
    }
}
